/*
 * Stand-in for the Google Maps SDK (its renderer needs Google Play services): it draws nothing and
 * keeps the state it is given. Only the members this app calls.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the points and the colour; width, caps and joints only matter to a renderer.
 */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Starts at 0, fully transparent; the SDK's default is opaque black.
     */
    private int color;

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    public PolylineOptions startCap(Cap cap) {
        return this;
    }

    public PolylineOptions endCap(Cap cap) {
        return this;
    }

    public PolylineOptions jointType(int type) {
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) {
            points.add(latLng);
        }
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }
}
