/*
 * Holds app-wide constants: date patterns, timing values, request codes, intent-extra keys and
 * preference keys. It also holds one mutable static, USER_DATA, which AppUtil.getUser uses as an
 * in-memory cache of the stored user. The nested interfaces only group related constants.
 */
package com.cyvotro.fitplus_logistic.util;

import com.cyvotro.fitplus_logistic.model.api.output.User;

public class AppConstant {

    public static final String TIME_STAMP = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String TIME_STAMP1 = "dd-HH:mm:ss";
    /**
     * Used by AddTripFile for file names; underscores instead of colons keep the name free of
     * characters that file systems may reject.
     */
    public static final String TIME_STAMP2 = "MMM_dd_HH_mm_ss";

    /**
     * Mutable cache filled lazily by AppUtil.getUser; assigning null forces the next call to
     * reload from preferences.
     */
    public static User USER_DATA;
    public static final int CODE_CAMERA = 3000;

    public static final int PLATFORM = 2;
    public static final int DEVICE_TYPE = 2;

    /**
     * In milliseconds, as passed to Handler.postDelayed in SplashActivity.
     */
    public static final long SPLASH_DELAY = 3000L;

    /**
     * Keys used for stored preferences; changing a value orphans whatever was already saved under
     * the old key.
     */
    public interface PKN {
        String USER_DATA = "user_data";
        String FCM_TOKEN = "ic_login";
        String ACCESS_TOKEN = "access_token";
        String USER_LOGGED_IN = "user_logged_in";
        String LAT_LONG_DIS = "latlong";
        String ZOOM = "zoom";
        String USER_VERIFIED = "user_verified";
        String LAT = "lat";
        String LNG = "lng";
        String CHECK_IN = "check_in";
        String RESUME = "resume";
        String START_TIME = "start_time";
        String END_TIME = "end_time";
        String LOCK = "lock";
        String OFFLINE_LOCATION = "offline_location";
    }


    public interface TIMER {
        long MAIN_ALARM_TIMER_IN_HR = 3600000; // 60 * 60 * 1000;
        long SELFIE_SLEEP_TIME = 86400000; //60 * 60 * 24 * 1000;
        long MIN_LOCATION_MANAGER_TIME = 0*60*1000;
        long MIN_LOCATION_MANAGER_DIS = 0;

        double MAP_CIRCLE_LOCATION_DIS = 200;
    }


    public interface REQUEST_CODE {
        int REQUEST_PERMISSIONS_REQUEST_CODE = 1000;
        int REQUEST_CAMERA_PERMISSIONS_REQUEST_CODE = 1001;
        int SELFIE_IMAGE = 1002;
        int STATION_CODE = 1003;
    }

    public interface BK {
        String IS_FROM_CAMERA = "camera";
        String ID = "id";
        String NAME = "name";
        String PHONE = "phone";
    }

}
