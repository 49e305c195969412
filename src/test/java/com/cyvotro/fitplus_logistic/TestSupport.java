/*
 * Shared helpers for the Robolectric tests, all acting on App.getInstance() and its system-service
 * shadows, so they must run after Robolectric has created the application. The server is started
 * at most once per JVM and kept in a static field. signIn depends on startServer and online having
 * run, and on picture for its selfie file. Everything asynchronous is awaited with waitFor, which
 * alternates short sleeps with idling the paused main looper so replies posted from other threads
 * get delivered.
 */
package com.cyvotro.fitplus_logistic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import com.cyvotro.fitplus_logistic.api.APIHandler;
import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.model.api.output.UserProfileResponse;
import com.cyvotro.fitplus_logistic.util.AppConstant;
import com.cyvotro.fitplus_logistic.util.LocationUpdatesService;
import com.cyvotro.fitplus_logistic.util.PreferenceKeeper;
import com.cyvotro.fitplus_logistic.viewmodel.AuthViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.StandInServer;

/**
 * What the tests and runs share: the stand-in server on the base_url port, a connected network, the
 * host's binding of the location service, and waiting for the server's answers on the main looper.
 */
final class TestSupport {

    /**
     * Stays null when start fails, so each later call tries again.
     */
    private static StandInServer server;

    static void startServer() {
        if (server == null) {
            try {
                // Any IOException from start lands in the catch below, leaving server null.
                server = StandInServer.start(8090);
            } catch (IOException portTaken) {
                // the README's stand-in server already answers on this port
            }
        }
    }

    static void online() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available Wi-Fi entry, so getActiveNetworkInfo reports the device online.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Location on, its providers enabled and the app's permissions granted. */
    static void locationOn() {
        LocationManager lm = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        // Both providers are enabled, so whichever one the app asks for is on.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Camera and storage permissions are granted here as well, so tests calling this can also
        // take pictures.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Plays the device: a fix from the provider, delivered on the main looper. */
    static void fix(String provider, double lat, double lng, float speed) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setSpeed(speed);
        // Accuracy, time and elapsed-realtime are the fields Location.isComplete requires, so a
        // completeness check accepts this fix.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation hands the fix to listeners registered with the shadow LocationManager;
        // idling then runs callbacks they queued on the main looper.
        shadowOf((LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the camera: writes a small JPEG picture. */
    static void picture(OutputStream out) throws IOException {
        // try-with-resources closes the caller's stream even when compress throws, so
        // content-resolver streams and files are flushed before use.
        try (out) {
            // An 8x8 bitmap as JPEG at quality 90 gives a small non-empty file, which the selfie
            // test's length check needs.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Returns the same file so a caller can write it and use its path in one expression, as signIn
     * does.
     */
    static File picture(File file) throws IOException {
        picture(new FileOutputStream(file));
        return file;
    }

    /** Signs the driver in at the server and stores what LoginActivity stores. */
    static UserProfileResponse signIn(String name, String phone) throws Exception {
        // Uses the app's own view model and API interface, so the request goes through the same
        // client code as the login screen.
        AuthViewModel viewModel = new AuthViewModel(APIHandler.getApiInterface());
        // Station, coordinates and the me.jpg selfie are fixed; the server keys drivers by phone,
        // so calling again with the same phone signs in the same driver and issues a new token.
        viewModel.loginApi(name, phone, "North Hub", "st1", "28.61", "77.2",
                picture(new File(App.getInstance().getFilesDir(), "me.jpg")).getPath());
        // waitFor gives up after about 10 s without failing, so a login with no reply surfaces as
        // a NullPointerException on response below.
        waitFor(() -> viewModel.loginSuccess.getValue() != null);
        UserProfileResponse response = viewModel.loginSuccess.getValue();
        PreferenceKeeper pref = PreferenceKeeper.getInstance();
        pref.setAccessToken(response.accessToken);
        pref.setUserLoggedIn(true);
        pref.saveUserInfo(response.userProfile);
        // The server sets isVerfied only for phones it lists as verified; SplashActivityTest shows
        // that a verified stored user makes the splash open MainActivity.
        pref.setUserVerified(response.userProfile.isVerfied);
        // Leaves no user from before this sign-in in that static field.
        AppConstant.USER_DATA = null;
        return response;
    }

    /** Plays the host: bindService for LocationUpdatesService gets the real service's binder. */
    static LocationUpdatesService bindLocationService() {
        // A created but not started service; its own onBind(null) binder is what gets registered
        // below.
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        // From here, bindService for this component connects to this instance's binder instead of
        // creating another service.
        shadowOf(App.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(App.getInstance(), LocationUpdatesService.class), service.onBind(null));
        return service;
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s; the condition is checked before each sleep, so
        // a true one returns at once, and a false one after the last round just returns, leaving
        // the caller's next assertion to decide.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling after each sleep runs whatever other threads posted to the main looper, so
            // the condition can change between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
