/*
 * Drives the app as a real start-up would, inside Robolectric. Instead of asserting anything, it
 * writes every visible label, field and button of each screen to standard output.
 */
package com.cyvotro.fitplus_logistic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.model.api.output.User;
import com.cyvotro.fitplus_logistic.util.PreferenceKeeper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test: starts the manifest's launcher activity, prints its
 * screen, waits the splash out and prints the screen that opens. -DverifiedDriver=NAME stores a
 * verified driver first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void start() throws Exception {
        String driver = System.getProperty("verifiedDriver");
        // Without the property nothing is stored, so the app starts as it would on a first run.
        if (driver != null) {
            User user = new User();
            user.name = driver;
            PreferenceKeeper.getInstance().saveUserInfo(user);
            PreferenceKeeper.getInstance().setUserVerified(true);
        }
        App app = App.getInstance();
        TestSupport.bindLocationService();
        // The launcher intent comes from the manifest, so the run follows whichever activity the
        // manifest names.
        print(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        System.out.println("push token stored: " + PreferenceKeeper.getInstance().getFCMToken());
        // Advances the main looper's clock by three seconds so that delayed tasks posted by the
        // first screen run. getNextStartedActivity then returns the intent that screen started; if
        // it started none, the result is null and open throws a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        print(open(shadowOf(app).getNextStartedActivity()));
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // setup() runs the lifecycle through resume. idle then drains the work the activity posted
        // to the main looper, so the printed screen has settled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Buttons and edit texts extend TextView, so they print too. isShown skips views that are
        // hidden themselves or sit under a hidden parent.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() != null ? " [" + text.getHint() + "]" : ""));
        }
        // Walks the tree depth-first in child order, so the output follows the layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
