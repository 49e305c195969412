/*
 * Static helpers reached through the App singleton for connectivity checks, toasts, colours, the
 * cached user, multipart uploads, notifications and location maths. getUser ties the
 * AppConstant.USER_DATA cache to PreferenceKeeper. The location helpers build on distanceInMeter:
 * getCurrentDistance sums path segments, and isBetterLocation compares fixes by time and accuracy.
 * The text setters format values into TextViews.
 */
package com.cyvotro.fitplus_logistic.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.cyvotro.fitplus_logistic.R;
import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.model.api.output.User;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppUtil {
    /**
     * Ten seconds in milliseconds; isBetterLocation uses it to tolerate slightly older but more
     * accurate fixes.
     */
    static final int TIME_DIFFERENCE_THRESHOLD = 1000 * 10;


    public AppUtil() {
    }

    public static boolean isConnection() {
        return isConnection(false);
    }

    /**
     * Returns whether the active network is connected; when silent is false and there is no
     * connection, it also shows the network error toast.
     */
    public static boolean isConnection(boolean silent) {
        NetworkInfo info = Objects.requireNonNull((ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected = info != null && info.isConnected();

        if (!isConnected) {
            if (!silent) {
                String msg = App.getInstance().getResources().getString(R.string.msg_network_connection);
                showToast(msg);
            }
        }
        return isConnected;
    }


    public static int getColor(int res) {
        return ContextCompat.getColor(App.getInstance(), res);
    }

    public static void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG).show();
        }
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Tries the static cache, then preferences, then a new empty User, and caches the result, so
     * it never returns null and a fresh empty User is not saved to preferences.
     */
    public static User getUser() {
        User user = AppConstant.USER_DATA;
        if (user == null) {
            user = PreferenceKeeper.getInstance().getUserInfo();
            if (user == null)
                user = new User();
            AppConstant.USER_DATA = user;
        }
        return user;
    }



    /**
     * Disables the view for 800 ms to absorb a second tap; the re-enable is posted on the view, so
     * it requires a view that can post, typically one attached to a window.
     */
    public static void preventTwoClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 800);
    }


    /**
     * The second argument is the multipart form field name, and the file's own name is sent as the
     * filename.
     */
    public static MultipartBody.Part getMediaMultiPart(String filePath, String partName) {

        // The file is not checked for existence here; RequestBody reads it only when the body is
        // written.
        File file = new File(filePath);
        // create RequestBody instance from file
        String mimeType = getMimeType(filePath);
        // Unknown extensions fall back to application/octet-stream, since getMimeType returns null
        // for them.
        RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType != null ? mimeType : "application/octet-stream"), file);
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    public static String getMimeType(String pathFile) {
        Uri uri = Uri.fromFile(new File(pathFile));
        // For "/sdcard/pic.JPG" the extension is "JPG", lowercased to "jpg", which maps to
        // "image/jpeg"; with no extension it is "" and the lookup returns null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.contains(".") ? extension.substring(extension.lastIndexOf(".")) : extension);
    }

    /**
     * Location.distanceTo returns metres along the ellipsoid; the empty provider string is only a
     * required label.
     */
    public static float distanceInMeter(double lat1, double lng1, double lat2, double lng2) {
        Location startPoint = new Location("");
        startPoint.setLatitude(lat1);
        startPoint.setLongitude(lng1);

        Location endPoint = new Location("");
        endPoint.setLatitude(lat2);
        endPoint.setLongitude(lng2);

        return startPoint.distanceTo(endPoint);
    }



    /**
     * Both branches post with id 0, so each new notification replaces the previous one instead of
     * stacking.
     */
    public static void setNotificationUI(Context context, String title, String body) {

        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 a notification needs a channel, so "CH_ID" is created before notify;
        // recreating an existing channel id does not reset its settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "CH_ID";
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

            mBuilder.setContentTitle(title)
                    .setSmallIcon(getNotificationIcon()) // required
                    .setContentText(body) // required
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

            String channelId = "CH_ID";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Testing_Audio",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotifyManager.createNotificationChannel(channel);
            mNotifyManager.notify(0, mBuilder.build());

        } else {

            // This builder has no channel id, which is accepted only below API 26, the only case
            // this branch handles.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(body).setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setSmallIcon(getNotificationIcon())
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .setBigContentTitle(title)
                            .bigText(body));

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(0, notificationBuilder.build());
        }
    }


    /**
     * Returns the launcher icon on every API level, since both branches pick the same resource.
     */
    private static int getNotificationIcon() {
        boolean useColorIcon = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;

        return useColorIcon ? R.mipmap.ic_launcher : R.mipmap.ic_launcher;
    }




    public static String infoDevice() {
        String deviceInfo = "BRAND" + " : " + Build.BRAND + "\nMODEL" + " : " + Build.MODEL;
        return deviceInfo;
    }

    /**
     * True when last is null or differs ignoring case; a null current with a non-null last also
     * counts as changed.
     */
    public static boolean isLatChanged(String last, String current) {
        if (last == null) {
            return true;
        } else if (!last.equalsIgnoreCase(current)) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any fix when there is no previous one; newLocation must not be null.
     */
    public static boolean isBetterLocation(Location oldLocation,
                                           Location newLocation) {

        if (oldLocation == null) {
            return true;
        }

        // Example: a new fix with better accuracy that is 5 s older gives -5000 > -10000 and is
        // accepted, while 15 s older is rejected; a less accurate fix is always rejected.
        boolean isNewer = newLocation.getTime() > oldLocation.getTime();
        boolean isMoreAccurate = newLocation.getAccuracy() < oldLocation.getAccuracy();
        if (isMoreAccurate && isNewer) {
            return true;
        } else if (isMoreAccurate && newLocation.getTime() - oldLocation.getTime() > -TIME_DIFFERENCE_THRESHOLD) {
            return true;
        }

        return false;
    }

    /**
     * Speed is converted from m/s to km/h by multiplying by 3.6, so 10 m/s shows as "36" over a
     * "km/h" line.
     */
    public static void setSpeedUI(Location location, AppCompatTextView tvKmh, DecimalFormat df) {
        // location.getSpeed() return speed m/s
        float speed = location.getSpeed() * 3.6f;
        String str = df.format(speed) + "\nkm/h";
        tvKmh.setText(str);
    }


    /**
     * Formats the value as given with no unit conversion and puts "km" on a second line.
     */
    public static void setDistance(float distance, AppCompatTextView tvKm, DecimalFormat df) {
        String str = df.format(distance) + "\nkm";
        tvKm.setText(str);
    }


    /**
     * Sums the legs between consecutive points in metres; lists with fewer than two points return
     * 0. For legs of 100 m and 500 m the result is 100, because legs over 400 m are skipped.
     */
    public static float getCurrentDistance(List<LatLng> data) {

        float distance = 0;

        for (int i = 0; i < data.size() - 1; i++) {

            LatLng beginLatLng = data.get(i);
            LatLng endLatLng = data.get(i + 1);
            float result = distanceInMeter(beginLatLng.latitude, beginLatLng.longitude, endLatLng.latitude, endLatLng.longitude);

            // skip jumps over 400 m between consecutive points
            if (result <= 400f) {
                distance += result;
            }

        }

        return distance;
    }
}
