/*
 * Holds a single int constant, _all, equal to 0.
 */
package uz.a1dealer.views.activity;

public class BR {
    public static final int _all = 0;
}
