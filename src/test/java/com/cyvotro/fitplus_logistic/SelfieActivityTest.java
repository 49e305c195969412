/*
 * Robolectric test of the selfie flow from the outside. takeSelfie opens SelfieActivity, follows
 * it into CameraActivity, writes a JPEG to the URI CameraActivity asked the camera for, and hands
 * each screen's result back to the one that opened it. The single test runs that flow twice. With
 * the extra camera=1, the screen must finish with a result whose PATH names a non-empty file.
 * Without extras, after a driver signs in at the local server, it must finish with no toast and
 * exactly one more profile file for that driver in the server's upload folder.
 */
package com.cyvotro.fitplus_logistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.model.api.output.UserProfileResponse;
import com.cyvotro.fitplus_logistic.ui.selfie.CameraActivity;
import com.cyvotro.fitplus_logistic.ui.selfie.SelfieActivity;

import java.io.File;
import java.io.FilenameFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelfieActivityTest {

    /** Opens the selfie screen and answers the camera intent of the Camera screen it opens. */
    private static SelfieActivity takeSelfie(Intent intent) throws Exception {
        // setup() runs create, start and resume, so anything SelfieActivity starts in those
        // callbacks is already recorded by its shadow when the next line reads it.
        SelfieActivity selfie = Robolectric.buildActivity(SelfieActivity.class, intent).setup().get();
        Intent cameraScreen = shadowOf(selfie).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), cameraScreen.getComponent().getClassName());
        // CameraActivity is built from the exact intent SelfieActivity sent, so it reads the real
        // extras.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraScreen).setup().get();

        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The picture is not returned in the reply; CameraActivity names its own output URI, and
        // the test writes there as a camera app would.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // picture closes the stream, so the file is complete before any result is delivered.
        TestSupport.picture(App.getInstance().getContentResolver().openOutputStream(output));
        // The reply carries RESULT_OK and no data, so CameraActivity must find the picture at the
        // URI it chose.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        // Hands SelfieActivity whatever code and intent CameraActivity set before finishing, as
        // the framework does when the camera screen closes.
        shadowOf(selfie).receiveResult(cameraScreen, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return selfie;
    }

    @Test
    public void fromLoginReturnsThePathFromHomeUploadsTheSelfie() throws Exception {
        SelfieActivity fromLogin = takeSelfie(new Intent(App.getInstance(), SelfieActivity.class).putExtra("camera", 1));
        assertTrue(fromLogin.isFinishing());
        assertTrue(new File(shadowOf(fromLogin).getResultIntent().getStringExtra("PATH")).length() > 0);

        // The second run needs the server, a connected network and a stored signed-in driver,
        // because its success is judged by a file the server keeps.
        TestSupport.startServer();
        TestSupport.online();
        UserProfileResponse driver = TestSupport.signIn("Asha", "9876543210");
        File uploads = new File("target/standin-server");
        // The server names kept files <_id>-<kind>-<uuid><ext>, so for driver d1 this matches
        // d1-profile-… files only; the login selfie (d1-selfie-…) and another driver's
        // d10-profile-… are not counted.
        FilenameFilter driversPictures = (dir, name) -> name.startsWith(driver.userProfile._id + "-profile");
        // Counting first keeps the check right when the folder already holds this driver's
        // uploads, for example from a server that stayed up between runs: 3 before must become 4.
        int before = uploads.list(driversPictures).length;
        SelfieActivity fromHome = takeSelfie(new Intent(App.getInstance(), SelfieActivity.class));
        // waitFor idles the main looper between sleeps, so the server's reply can reach the screen
        // before it finishes; it gives up after about 10 s.
        TestSupport.waitFor(fromHome::isFinishing);
        // Any toast shown during the flow fails here, since none is expected at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, uploads.list(driversPictures).length);
    }
}
