/*
 * Exercises the login screen against the local server. The selfie and station pickers are answered
 * by handing results straight back to the activity instead of opening those screens. After the
 * form is submitted, the outcome is read from PreferenceKeeper, the toasts, the dialogs and the
 * next started activity.
 */
package com.cyvotro.fitplus_logistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.ui.auth.LoginActivity;
import com.cyvotro.fitplus_logistic.ui.auth.SearchActivity;
import com.cyvotro.fitplus_logistic.ui.home.MainActivity;
import com.cyvotro.fitplus_logistic.ui.selfie.SelfieActivity;
import com.cyvotro.fitplus_logistic.util.PreferenceKeeper;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ActivityController<LoginActivity> screen;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.online();
        TestSupport.locationOn();
        // Order matters: server, network and location state are prepared before the activity is
        // built, because setup() already runs it through onResume.
        screen = Robolectric.buildActivity(LoginActivity.class).setup();
        login = screen.get();
        // SmartLocation, started in onResume, listens on the network provider
        TestSupport.fix(LocationManager.NETWORK_PROVIDER, 28.61, 77.2, 0);
    }

    private void takeSelfie() throws Exception {
        login.findViewById(R.id.rlImageCapture).performClick();
        // Clicking capture only records the start request. The test checks that it targets
        // SelfieActivity with camera extra 1 and then supplies the result itself.
        Intent selfie = shadowOf(login).getNextStartedActivity();
        assertEquals(SelfieActivity.class.getName(), selfie.getComponent().getClassName());
        assertEquals(1, selfie.getIntExtra("camera", 0));
        File picture = TestSupport.picture(new File(login.getFilesDir(), "selfie.jpg"));
        // The picture's path is delivered under the "PATH" extra.
        shadowOf(login).receiveResult(selfie, Activity.RESULT_OK, new Intent().putExtra("PATH", picture.getPath()));
    }

    private void submit(String name, String phone) {
        login.findViewById(R.id.ciStationName).performClick();
        Intent search = shadowOf(login).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Returns a pick the way SearchActivity does, with the same "name" and "id" extras that
        // SearchActivityTest sees it send.
        shadowOf(login).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("name", "North Hub").putExtra("id", "st1"));
        ((EditText) login.findViewById(R.id.ciName)).setText(name);
        ((EditText) login.findViewById(R.id.ciNumber)).setText(phone);
        login.findViewById(R.id.ciNext).performClick();
    }

    @Test
    public void locationIsFollowedOnlyWhileTheScreenShows() {
        // While the screen is paused, a fix at 29.0 must leave the stored latitude at the "28.61"
        // set in setUp. After resume, the same fix replaces it with "29.0". The five-second idles
        // let pending location work settle before each fix.
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.fix(LocationManager.NETWORK_PROVIDER, 29.0, 78.0, 0);
        assertEquals("28.61", PreferenceKeeper.getInstance().getLat());
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.fix(LocationManager.NETWORK_PROVIDER, 29.0, 78.0, 0);
        assertEquals("29.0", PreferenceKeeper.getInstance().getLat());
    }

    @Test
    public void listedPhoneSignsInAndOpensHome() throws Exception {
        takeSelfie();
        submit("Asha", "9876543210");
        // Sign-in completes asynchronously. The verified flag is waited on first, and only then
        // are the stored user, the token and the next screen read.
        TestSupport.waitFor(() -> PreferenceKeeper.getInstance().isUserVerified());
        assertEquals("Asha", PreferenceKeeper.getInstance().getUserInfo().name);
        assertFalse(PreferenceKeeper.getInstance().getAccessToken().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void unlistedPhoneGetsTheNoticeAndStays() throws Exception {
        takeSelfie();
        submit("Ravi", "9111111111");
        // The test waits on the logged-in flag because, for this number, verified is expected to
        // stay false.
        TestSupport.waitFor(() -> PreferenceKeeper.getInstance().isUserLoggedIn());
        assertFalse(PreferenceKeeper.getInstance().isUserVerified());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("We have send your detail to admin"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void formIsCheckedInOrderAndSendsNothingUntilValid() throws Exception {
        // With no selfie yet, the picture check fails before the name or phone is looked at.
        submit("Asha", "9876543210");
        assertEquals("Take a profile picture", ShadowToast.getTextOfLatestToast());

        takeSelfie();
        submit("", "9876543210");
        assertEquals(login.getString(R.string.err_empty), ((TextInputLayout) login.findViewById(R.id.ciNameParent)).getError());
        // A five-digit number fails the phone check, while the name error from the previous submit
        // is cleared, so each submit checks every field again.
        submit("Asha", "98765");
        assertNull(((TextInputLayout) login.findViewById(R.id.ciNameParent)).getError());
        assertEquals(login.getString(R.string.err_phone), ((TextInputLayout) login.findViewById(R.id.ciNumberParent)).getError());
        // No dialog appeared during any of the invalid submits.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void locationOffOffersTheLocationSettings() throws Exception {
        takeSelfie();
        // Location is switched off only after the selfie, so the submit itself is the step that
        // meets it.
        shadowOf((LocationManager) App.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(false);
        submit("Asha", "9876543210");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());
        // The token still holds its empty default, so no sign-in took place.
        assertEquals("", PreferenceKeeper.getInstance().getAccessToken());
    }
}
