/*
 * Declares an empty public class with no fields or methods.
 */
package uz.a1dealer.views.activity;

public class DataBindingTriggerClass {
}
