/*
 * Follows GPS fixes for whatever binds to it and publishes each fix twice: as latitude and
 * longitude strings in PreferenceKeeper, and as a Location passed to MySubscriber. Binding returns
 * a LocalBinder whose getService hands back this instance. The client then calls
 * requestLocationUpdates to start and removeLocationUpdates to stop, because binding alone starts
 * nothing.
 */
package com.cyvotro.fitplus_logistic.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Bound service that follows the GPS fixes while a trip runs. Each fix is stored as the current
 * position and handed on through MySubscriber.
 */
public class LocationUpdatesService extends Service implements LocationListener {

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public LocationUpdatesService getService() {
            return LocationUpdatesService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private LocationManager locationManager() {
        return (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocationUpdates() {
        // The listener form of requestLocationUpdates delivers fixes on the calling thread's
        // Looper, so it must be called from a thread that has one. AppConstant.TIMER sets the
        // minimum time and distance between fixes.
        locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER,
                AppConstant.TIMER.MIN_LOCATION_MANAGER_TIME,
                AppConstant.TIMER.MIN_LOCATION_MANAGER_DIS, this);
    }

    public void removeLocationUpdates() {
        locationManager().removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // String.valueOf keeps the full double, so 28.612 is stored as "28.612" and 29.0 as
        // "29.0".
        PreferenceKeeper.getInstance().setLat(String.valueOf(location.getLatitude()));
        PreferenceKeeper.getInstance().setLng(String.valueOf(location.getLongitude()));
        MySubscriber.getInstance().sendData(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
