// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps), not served by the
// Maven registry.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
