// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps, a renderer), not served by the
// Maven registry: it keeps the camera, markers and listeners but draws no map.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private OnMapLongClickListener onMapLongClickListener;

    /** Made by SupportMapFragment for its view; a long press on the view is a map long click. */
    GoogleMap(View view) {
        this.view = view;
        final float[] lastDown = new float[2];
        view.setOnTouchListener((v, event) -> {
            lastDown[0] = event.getX();
            lastDown[1] = event.getY();
            return false;
        });
        view.setOnLongClickListener(v -> {
            if (onMapLongClickListener == null) {
                return false;
            }
            onMapLongClickListener.onMapLongClick(getProjection().fromScreenLocation(
                    new Point(Math.round(lastDown[0]), Math.round(lastDown[1]))));
            return true;
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(2f, Math.min(21f, update.zoom));
        }
    }

    /** No animation is drawn: the camera moves at once and the callback is told it finished. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
    }

    /** Nothing is drawn, so the map type changes nothing. */
    public void setMapType(int type) {
    }

    /**
     * The my-location layer needs a location permission: without fine or coarse location granted,
     * enabling it throws SecurityException. Nothing is drawn once it is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException(
                    "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    /** Markers are not drawn, so they are never dragged and the listener is never called. */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }
}
