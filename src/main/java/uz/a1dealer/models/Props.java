/*
 * Location record with an id, name, status, address, date, coordinates and two phone numbers that
 * can travel between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order. The class also formats its phone numbers as plain
 * text or as HTML tel links, and exposes its coordinates as a map LatLng.
 */
package uz.a1dealer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class Props implements Parcelable {

    public int id;
    public String name;
    public int status;
    public String address;
    public String date;
    public double latitude;
    public double longitude;
    public String phoneMain;
    public String phoneMobile;


    public Props() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; adding or reordering a field in one
     * place without the other shifts every later value.
     */
    protected Props(Parcel in) {
        id = in.readInt();
        name = in.readString();
        status = in.readInt();
        address = in.readString();
        date = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        phoneMain = in.readString();
        phoneMobile = in.readString();
    }

    /**
     * Lets the platform rebuild Props from a Parcel and allocate arrays of them.
     */
    public static final Creator<Props> CREATOR = new Creator<Props>() {
        @Override
        public Props createFromParcel(Parcel in) {
            return new Props(in);
        }

        @Override
        public Props[] newArray(int size) {
            return new Props[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeString(address);
        dest.writeString(date);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(phoneMain);
        dest.writeString(phoneMobile);
    }

    public String getPhones() {
        // A null number or one shorter than seven characters counts as missing, and the comma
        // appears only when both numbers remain; e.g. main 1234567 and mobile 123 give 1234567,
        // while two valid numbers give 1234567, 7654321.
        boolean mainEmpty = phoneMain == null || phoneMain.length() < 7;
        boolean mobileEmpty = phoneMobile == null || phoneMobile.length() < 7;
        return (mainEmpty ? "" : phoneMain) + (mainEmpty || mobileEmpty ? "" : ", ") + (mobileEmpty ? "" : phoneMobile);
    }

    public String getPhonesHtml() {
        boolean mainEmpty = phoneMain == null || phoneMain.length() < 7;
        boolean mobileEmpty = phoneMobile == null || phoneMobile.length() < 7;
        // Applies the same filtering as getPhones, but each number kept becomes a tel link.
        return (mainEmpty ? "" : createHtmlLink(phoneMain)) + (mainEmpty || mobileEmpty ? "" : ", ") + (mobileEmpty ? "" : createHtmlLink(phoneMobile));
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    private String createHtmlLink(String phone) {
        // E.g. 1234567 becomes <a href='tel:1234567'>1234567</a>.
        return "<a href='tel:" + phone + "'>" + phone + "</a>";
    }
}
