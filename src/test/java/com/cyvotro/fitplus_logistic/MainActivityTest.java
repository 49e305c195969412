/*
 * Runs the home screen with a signed-in driver and the location service bound. It follows a trip
 * from check-in to upload, and also covers the cases where the network, the token, the map or the
 * service is missing. GPS fixes are fed in, and their effects are read from the map, the on-screen
 * counters and PreferenceKeeper. The map is captured through getMapAsync into a one-element array
 * because a lambda can only write into an effectively final holder.
 */
package com.cyvotro.fitplus_logistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.ui.auth.LoginActivity;
import com.cyvotro.fitplus_logistic.ui.home.MainActivity;
import com.cyvotro.fitplus_logistic.util.LocationUpdatesService;
import com.cyvotro.fitplus_logistic.util.PreferenceKeeper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity home;
    private final GoogleMap[] map = new GoogleMap[1];
    private final PreferenceKeeper pref = PreferenceKeeper.getInstance();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.online();
        TestSupport.locationOn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestSupport.signIn("Asha", "9876543210");
        TestSupport.bindLocationService();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Drains the main looper so the getMapAsync callback has run and map[0] is set before any
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView view(int id) {
        return home.findViewById(id);
    }

    private void answerDialogYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tripIsTrackedThenCheckedOutAndUploaded() throws Exception {
        assertEquals("User name : Asha", view(R.id.userName).getText().toString());
        // Check-in goes to the server, so the test waits for the stored flag before checking the
        // button label.
        view(R.id.btnCheckIn).performClick();
        TestSupport.waitFor(pref::isCheckIn);
        assertEquals("Check out", view(R.id.btnCheckIn).getText().toString());

        view(R.id.btn3D).performClick();
        view(R.id.cbTraffic).performClick();
        assertTrue(map[0].isTrafficEnabled() && map[0].isBuildingsEnabled());
        // The three fixes are 0.001 degree of latitude apart, about 111 m each, which gives the
        // 0.11 and 0.22 km totals below. The shown 36 km/h equals 10 m/s times 3.6.
        TestSupport.fix(LocationManager.GPS_PROVIDER, 28.6100, 77.2000, 10);
        TestSupport.fix(LocationManager.GPS_PROVIDER, 28.6110, 77.2000, 10);
        TestSupport.fix(LocationManager.GPS_PROVIDER, 28.6120, 77.2000, 10);
        // The camera follows the latest fix, and the 3D toggle gives a tilt of 90 degrees.
        assertEquals(28.612, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(90f, map[0].getCameraPosition().tilt, 0);
        Polyline path = map[0].getPolylines().get(map[0].getPolylines().size() - 1);
        assertEquals(3, path.getPoints().size());
        assertEquals(Color.RED, path.getColor());
        assertEquals("36\nkm/h", view(R.id.tvSpeed).getText().toString());
        assertEquals("0.22\nkm", view(R.id.tvDistance).getText().toString());
        // Each fix adds one "lat lng distance@" segment holding the running total, and the first
        // segment starts at 0.
        assertEquals("28.61 77.2 0@28.611 77.2 0.11@28.612 77.2 0.22@", pref.getLatLong());
        assertEquals("28.612", pref.getLat());

        home.findViewById(R.id.btnResumePause).performClick();
        // While paused, a fix is ignored. Splitting on "@" still gives 3 because split drops the
        // trailing empty piece.
        TestSupport.fix(LocationManager.GPS_PROVIDER, 28.6130, 77.2000, 10);
        assertEquals(3, pref.getLatLong().split("@").length);

        view(R.id.btnCheckIn).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Checking out uploads the trip, and the toast reports the same 0.22 distance.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Trip added: 0.22"));
        assertFalse(pref.isCheckIn());
        assertEquals("Check in", view(R.id.btnCheckIn).getText().toString());
    }

    @Test
    public void rejectedSyncKeepsTheRecordForTheNextSync() throws Exception {
        String token = pref.getAccessToken();
        // With a rejected token, check-in fails: the flag stays false, but one offline record is
        // kept. Once the real token is restored, the next check-in succeeds and the offline list
        // is emptied.
        pref.setAccessToken("expired");
        view(R.id.btnCheckIn).performClick();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pref.isCheckIn());
        assertEquals(1, pref.getOfflineLocation().size());

        pref.setAccessToken(token);
        view(R.id.btnCheckIn).performClick();
        TestSupport.waitFor(pref::isCheckIn);
        assertTrue(pref.getOfflineLocation().isEmpty());
    }

    @Test
    public void tapsBeforeTheMapOrTheServiceArriveDoNotCrash() throws Exception {
        // The service cannot be bound, and the activity is built without setup() or idle. So when
        // the buttons are pressed, neither the map callback nor a service connection has arrived.
        shadowOf(App.getInstance()).declareComponentUnbindable(new ComponentName(App.getInstance(), LocationUpdatesService.class));
        // the map and the service connection are both still on their way
        home = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        view(R.id.cbTraffic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        view(R.id.btnCheckIn).performClick();
        TestSupport.waitFor(pref::isCheckIn);
        assertEquals("Check out", view(R.id.btnCheckIn).getText().toString());
    }

    @Test
    public void statusCallStoresTheLockFlag() throws Exception {
        // the driver's last record at the server is a check-in
        view(R.id.btnCheckIn).performClick();
        TestSupport.waitFor(pref::isCheckIn);
        // A second home screen makes the status call at start. The lock flag is read through the
        // raw "app_prefs" key "lock" because PreferenceKeeper has no getter for it.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> App.getInstance().getSharedPreferences("app_prefs", 0).getBoolean("lock", false));
        assertTrue(App.getInstance().getSharedPreferences("app_prefs", 0).getBoolean("lock", false));
    }

    @Test
    public void logoutSendsACheckOutClearsDataAndOpensLogin() throws Exception {
        view(R.id.logout).performClick();
        answerDialogYes();
        // Logout is asynchronous, and an emptied access token signals that the clean-up has
        // happened.
        TestSupport.waitFor(() -> pref.getAccessToken().isEmpty());
        assertEquals(null, pref.getUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitAnsweredYesClearsTheTripFlagsAndCloses() {
        pref.setCheckIn(true);
        pref.setResume(true);
        // Both trip flags are set first so the test can see that the exit confirmation resets
        // them.
        home.onBackPressed();
        answerDialogYes();
        assertFalse(pref.isCheckIn() || pref.isResume());
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineCheckInSendsNothing() {
        // A null active network means there is no connection. The check-in is then refused locally
        // with a toast, and neither the check-in flag nor an offline record is stored.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        view(R.id.btnCheckIn).performClick();
        assertEquals(home.getString(R.string.msg_network_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(pref.isCheckIn());
        assertTrue(pref.getOfflineLocation().isEmpty());
    }
}
