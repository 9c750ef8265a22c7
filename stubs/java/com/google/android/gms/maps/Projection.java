// Stand-in for com.google.android.gms.maps.Projection (Google Maps), not served by the Maven
// registry.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

/**
 * Web Mercator projection of the camera at the time it was taken: the camera target is at the
 * centre of the map view, and the world is 256dp wide at zoom 0, doubling with each zoom level.
 */
public final class Projection {
    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final double halfWidth;
    private final double halfHeight;

    Projection(LatLng target, float zoom, int width, int height, float density) {
        worldSize = 256.0 * density * Math.pow(2.0, zoom);
        centerX = worldX(target.longitude);
        centerY = worldY(target.latitude);
        halfWidth = width / 2.0;
        halfHeight = height / 2.0;
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(worldX(location.longitude) - centerX + halfWidth),
                (int) Math.round(worldY(location.latitude) - centerY + halfHeight));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - halfWidth + centerX;
        double y = point.y - halfHeight + centerY;
        double longitude = x / worldSize * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y / worldSize))));
        return new LatLng(latitude, longitude);
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * worldSize;
    }
}
