package com.cyvotro.fitplus_logistic;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.util.LocationUpdatesService;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.StandInServer;

/**
 * What the tests and runs share: the stand-in server on the base_url port, a connected network, the
 * host's binding of the location service, and waiting for the server's answers on the main looper.
 */
final class TestSupport {

    private static StandInServer server;

    static void startServer() throws IOException {
        if (server == null) {
            server = StandInServer.start(8090);
        }
    }

    static void online() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Plays the host: bindService for LocationUpdatesService gets the real service's binder. */
    static LocationUpdatesService bindLocationService() {
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        shadowOf(App.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(App.getInstance(), LocationUpdatesService.class), service.onBind(null));
        return service;
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
