/*
 * Plain holder pairing a numeric id with a name.
 */
package uz.a1dealer.models;

public class Box {
    public int id;
    public String name;
}
