/*
 * One recorded position of a user, with its Props id and a creation date string.
 */
package uz.a1dealer.models;

public class Tracking {
    public long id;
    public int userId;
    public double latitude;
    public double longitude;
    public int propsId;
    public String dateCreated;
}
