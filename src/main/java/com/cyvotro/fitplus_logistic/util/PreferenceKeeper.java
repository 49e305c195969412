/*
 * Typed getters and setters over one SharedPreferences file named "app_prefs", reached through a
 * lazily created singleton. Every access looks the file up again from App.getInstance(), so the
 * keeper holds no values of its own and all callers see the same stored state. Missing keys read
 * back as defaults: an empty string for strings, false for flags and 15 for the zoom. Writes use
 * apply(), which updates the in-memory values at once and saves to disk in the background, so a
 * read straight after a set returns the new value.
 */
package com.cyvotro.fitplus_logistic.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.model.api.output.OfflineLocation;
import com.cyvotro.fitplus_logistic.model.api.output.User;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored values, in the application's SharedPreferences under the keys of
 * AppConstant.PKN. The user and the offline locations are kept as JSON.
 */
public class PreferenceKeeper {

    private static PreferenceKeeper instance;

    private PreferenceKeeper() {
    }

    public static PreferenceKeeper getInstance() {
        if (instance == null) {
            instance = new PreferenceKeeper();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // MODE_PRIVATE keeps the file readable only by this app. The tests also read this same
        // file name directly when they check the lock flag.
        return App.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        // Because the default is an empty string, callers test for absence with isEmpty(), not
        // null. For example, getAccessToken returns "" after clearData.
        return prefs().getString(key, "");
    }

    private void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    private void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void saveUserInfo(User user) {
        setString(AppConstant.PKN.USER_DATA, GsonUtils.getJson(user));
    }

    /**
     * Null when no user is stored.
     */
    public User getUserInfo() {
        // Unlike getString, this passes a null default, so an absent key reaches the parser as
        // null rather than as an empty string.
        return GsonUtils.parseJson(prefs().getString(AppConstant.PKN.USER_DATA, null), User.class);
    }

    public String getFCMToken() {
        return getString(AppConstant.PKN.FCM_TOKEN);
    }

    public void setFCMToken(String token) {
        setString(AppConstant.PKN.FCM_TOKEN, token);
    }

    public String getAccessToken() {
        return getString(AppConstant.PKN.ACCESS_TOKEN);
    }

    public void setAccessToken(String token) {
        setString(AppConstant.PKN.ACCESS_TOKEN, token);
    }

    public boolean isUserLoggedIn() {
        return getBoolean(AppConstant.PKN.USER_LOGGED_IN);
    }

    public void setUserLoggedIn(boolean loggedIn) {
        setBoolean(AppConstant.PKN.USER_LOGGED_IN, loggedIn);
    }

    public boolean isUserVerified() {
        return getBoolean(AppConstant.PKN.USER_VERIFIED);
    }

    public void setUserVerified(boolean verified) {
        setBoolean(AppConstant.PKN.USER_VERIFIED, verified);
    }

    public String getLat() {
        return getString(AppConstant.PKN.LAT);
    }

    public void setLat(String lat) {
        setString(AppConstant.PKN.LAT, lat);
    }

    public String getLng() {
        return getString(AppConstant.PKN.LNG);
    }

    public void setLng(String lng) {
        setString(AppConstant.PKN.LNG, lng);
    }

    /**
     * The trip's path as "lat lng distance@" segments.
     */
    public String getLatLong() {
        return getString(AppConstant.PKN.LAT_LONG_DIS);
    }

    public void setLatLng(String path) {
        setString(AppConstant.PKN.LAT_LONG_DIS, path);
    }

    public float getZoom() {
        return prefs().getFloat(AppConstant.PKN.ZOOM, 15f);
    }

    public void setZoom(float zoom) {
        prefs().edit().putFloat(AppConstant.PKN.ZOOM, zoom).apply();
    }

    public boolean isCheckIn() {
        return getBoolean(AppConstant.PKN.CHECK_IN);
    }

    public void setCheckIn(boolean checkIn) {
        setBoolean(AppConstant.PKN.CHECK_IN, checkIn);
    }

    public boolean isResume() {
        return getBoolean(AppConstant.PKN.RESUME);
    }

    public void setResume(boolean resume) {
        setBoolean(AppConstant.PKN.RESUME, resume);
    }

    public String getStartTime() {
        return getString(AppConstant.PKN.START_TIME);
    }

    public void setStartTime(String time) {
        setString(AppConstant.PKN.START_TIME, time);
    }

    public String getEndTime() {
        return getString(AppConstant.PKN.END_TIME);
    }

    public void setEndTime(String time) {
        setString(AppConstant.PKN.END_TIME, time);
    }

    public void setLock(boolean lock) {
        setBoolean(AppConstant.PKN.LOCK, lock);
    }

    public List<OfflineLocation> getOfflineLocation() {
        List<OfflineLocation> locations = GsonUtils.parseJson(prefs().getString(AppConstant.PKN.OFFLINE_LOCATION, null),
                new TypeToken<List<OfflineLocation>>() {
                }.getType());
        // When the parser yields null, an empty mutable list is returned, so callers can add to
        // the result directly.
        return locations == null ? new ArrayList<>() : locations;
    }

    /**
     * With add set, appends the record to the stored ones; otherwise empties them.
     */
    public void saveOfflineLocation(OfflineLocation location, boolean add) {
        // With add false, the list stays empty and that empty list is written, which discards the
        // stored records. With add true, the read, the append and the write are separate steps;
        // for example, two stored records plus this one write back a list of three.
        List<OfflineLocation> locations = new ArrayList<>();
        if (add) {
            locations = getOfflineLocation();
            locations.add(location);
        }
        setString(AppConstant.PKN.OFFLINE_LOCATION, GsonUtils.getJson(locations));
    }

    /**
     * Empties every stored value and the cached user.
     */
    public void clearData() {
        // clear() removes every key in the file, including the tokens and the trip flags, so each
        // getter falls back to its default. The static AppConstant.USER_DATA is held outside the
        // preferences, so it is reset separately.
        prefs().edit().clear().apply();
        AppConstant.USER_DATA = null;
    }
}
