/*
 * Provides fixed map coordinates: getBounds builds a LatLngBounds from two hard-coded corner
 * points, and getLocation returns one hard-coded point, each as a new object per call.
 */
package uz.a1dealer.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class Uzbekistan {

    private static final double LATITUDE = 41.377491;

    private static final double LONGITUDE = 64.585262;

    private static final double NORTHEAST_LATITUDE = 45.590075;

    private static final double NORTHEAST_LONGITUDE = 73.148946;

    private static final double SOUTHWEST_LATITUDE = 37.17225699999999;

    private static final double SOUTHWEST_LONGITUDE = 55.9982179;

    /**
     * The builder stretches a box to cover every included point, so the two corners give the box
     * its extent whatever order they are added in.
     */
    public static LatLngBounds getBounds() {
        return new LatLngBounds.Builder()
                .include(new LatLng(NORTHEAST_LATITUDE, NORTHEAST_LONGITUDE))
                .include(new LatLng(SOUTHWEST_LATITUDE, SOUTHWEST_LONGITUDE))
                .build();
    }

    public static LatLng getLocation() {
        return new LatLng(LATITUDE, LONGITUDE);
    }
}
