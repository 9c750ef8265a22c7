/*
 * Comment text left by a user on one Props record, with its date.
 */
package uz.a1dealer.models;

public class PropsComment {
    public int id;
    public int propsId;
    public int userId;
    public String comment;
    public String date;
}
