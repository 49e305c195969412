/*
 * Single-method callback through which a Location is handed to a listener.
 */
package com.cyvotro.fitplus_logistic.util;

import android.location.Location;

public interface DataCallback {
    void fetchData(Location location);
}
