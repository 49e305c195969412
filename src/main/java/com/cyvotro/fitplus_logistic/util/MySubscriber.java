/*
 * A process-wide relay, created lazily on first use, that passes fixes from the location service
 * to a single listener.
 */
package com.cyvotro.fitplus_logistic.util;

import android.location.Location;

/**
 * Hands each fix of LocationUpdatesService to the one registered DataCallback.
 */
public class MySubscriber {

    private static MySubscriber instance;

    private DataCallback callback;

    public static MySubscriber getInstance() {
        if (instance == null) {
            instance = new MySubscriber();
        }
        return instance;
    }

    public void registerCallback(DataCallback callback) {
        // A later registration replaces the earlier one, so only one listener is ever held.
        this.callback = callback;
    }

    public void sendData(Location location) {
        // With no listener registered, the fix is dropped.
        if (callback != null) {
            callback.fetchData(location);
        }
    }
}
