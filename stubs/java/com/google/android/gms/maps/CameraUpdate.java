// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps), not served by the Maven
// registry.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move: a new target (null keeps the current one) and/or zoom (NaN keeps it). */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
