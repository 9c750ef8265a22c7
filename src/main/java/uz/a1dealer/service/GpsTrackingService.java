package uz.a1dealer.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import uz.a1dealer.app.ApplicationLoader;

/**
 * The agent's position as the device last knew it.
 */
public class GpsTrackingService {

    /**
     * The newest last known location of the device's location providers, or null when there is
     * none or the location permission is not granted.
     */
    public static Location getLastLocation() {
        LocationManager manager = (LocationManager) ApplicationLoader.applicationContext.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return last;
    }
}
