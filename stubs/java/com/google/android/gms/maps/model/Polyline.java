/*
 * Stand-in for the Google Maps SDK (its renderer needs Google Play services): it draws nothing and
 * keeps the state it is given. Only the members this app calls.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final int color;

    public Polyline(List<LatLng> points, int color) {
        this.points = points;
        this.color = color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }
}
