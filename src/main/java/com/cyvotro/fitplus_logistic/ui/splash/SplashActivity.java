/*
 * Shows a splash screen that starts a Firebase instance ID request and then navigates after a
 * fixed delay. The token callback runs asynchronously and nothing waits for it, so it may finish
 * before or after navigation. The delayed task opens MainActivity when the stored user is verified
 * and LoginActivity otherwise, then closes the splash task. handler and runnable are kept in
 * fields so that onBackPressed and onDestroy can remove the pending task. viewModelFactory must
 * already be injected when onCreate runs, because it is read right after super.onCreate.
 */
package com.cyvotro.fitplus_logistic.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.google.firebase.iid.FirebaseInstanceId;
import com.cyvotro.fitplus_logistic.R;
import com.cyvotro.fitplus_logistic.base.BaseActivity;
import com.cyvotro.fitplus_logistic.databinding.ActivitySplashBinding;
import com.cyvotro.fitplus_logistic.ui.auth.LoginActivity;
import com.cyvotro.fitplus_logistic.ui.home.MainActivity;
import com.cyvotro.fitplus_logistic.util.AppConstant;
import com.cyvotro.fitplus_logistic.util.AppUtil;
import com.cyvotro.fitplus_logistic.util.PreferenceKeeper;
import com.cyvotro.fitplus_logistic.util.ViewModelFactory;
import com.cyvotro.fitplus_logistic.viewmodel.AuthViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    private Runnable runnable;
    private ActivitySplashBinding ui;
    private AuthViewModel viewModel;
    @Inject
    ViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ui = (ActivitySplashBinding) binding;
        viewModel = viewModelFactory.create(AuthViewModel.class);
        // Resets the stored map zoom to 15 on every launch, overwriting any earlier value.
        PreferenceKeeper.getInstance().setZoom(15f);

        getToken();
        navigateActivity();

    }


    private void navigateActivity() {
        // A Handler built with no arguments binds to the calling thread's looper, here the main
        // thread, so the runnable runs on the UI thread.
        handler = new Handler();
        runnable = () -> {
            PreferenceKeeper.getInstance().isUserLoggedIn();
            if (PreferenceKeeper.getInstance().isUserVerified()) {
                launchActivity(MainActivity.class);
            } else
                launchActivity(LoginActivity.class);
            // finishAffinity closes this activity and the ones below it with the same affinity, so
            // Back from the next screen does not return here.
            finishAffinity();
        };

        // SPLASH_DELAY is 3000 ms, so navigation fires about three seconds after onCreate unless
        // the callback is removed first.
        handler.postDelayed(runnable, AppConstant.SPLASH_DELAY);

    }

    @Override
    public void onBackPressed() {

        //Cancel the pending navigation when the user leaves during the splash delay
        if (runnable != null && handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Without this removal the runnable could still launch a screen after the activity is
        // gone, for example a second launch when the activity is recreated.
        if (runnable != null && handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    private void getToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            // On failure nothing is stored and no retry is scheduled.
            if (!task.isSuccessful()) {
                return;
            }

            // The connection check runs silently, so no toast is shown; when offline, the token is
            // dropped even though the task succeeded.
            if (AppUtil.isConnection(true)) {
                String token = Objects.requireNonNull(task.getResult()).getToken();
                PreferenceKeeper.getInstance().setFCMToken(token);
                Log.i("TOKEN", "FCM : " + token);
            }

        });
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_splash;
    }

}
