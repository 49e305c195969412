/*
 * Stand-in for the Google Maps SDK (its renderer needs Google Play services): it draws nothing and
 * keeps the state it is given. Only the members this app calls.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty layout here; the SDK's fragment shows a MapView.
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Hands the map over on the main thread, after the caller has returned, as the real one does.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
