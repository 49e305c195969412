/*
 * Robolectric tests of SplashActivity's delayed move to the next screen. screenAfterSplash
 * advances the paused main looper by three seconds and reads which activity the app started. The
 * first test runs the splash twice on the same preferences: first with no stored user it must open
 * LoginActivity, then with a saved, verified user it must open MainActivity. The second test
 * checks that back pressed before the delay ends starts nothing.
 */
package com.cyvotro.fitplus_logistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.model.api.output.User;
import com.cyvotro.fitplus_logistic.ui.auth.LoginActivity;
import com.cyvotro.fitplus_logistic.ui.home.MainActivity;
import com.cyvotro.fitplus_logistic.ui.splash.SplashActivity;
import com.cyvotro.fitplus_logistic.util.PreferenceKeeper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String screenAfterSplash() {
        // The main looper is paused under Robolectric, so the splash's delayed post runs only when
        // idleFor moves the clock; 3 s must cover that delay or nothing is started and the next
        // line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity also removes the intent it returns, so each call sees only
        // screens started since the previous one.
        return shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void storesTokenAndOpensLoginThenHomeForVerifiedDriver() {
        TestSupport.online();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling runs what setup posted to the main looper, so the stored FCM token is checked
        // after those callbacks have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceKeeper.getInstance().getFCMToken().isEmpty());
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());

        // A saved user marked verified is what turns the second run toward MainActivity instead of
        // LoginActivity.
        PreferenceKeeper.getInstance().saveUserInfo(new User());
        PreferenceKeeper.getInstance().setUserVerified(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void backDuringSplashCancelsTheMove() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back comes before the clock is advanced, so the move is still pending; three seconds
        // later no activity may have been started.
        splash.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
    }
}
