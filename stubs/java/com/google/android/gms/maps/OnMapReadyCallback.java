/*
 * Stand-in for the Google Maps SDK (its renderer needs Google Play services): it draws nothing and
 * keeps the state it is given. Only the members this app calls.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
