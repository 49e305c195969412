/*
 * Collects a selfie, a name, a phone number and a station picked in SearchActivity, then sends
 * them with the device's stored coordinates to AuthViewModel.loginApi. Location updates run
 * between onResume and onPause and write latitude and longitude into PreferenceKeeper, and
 * loginApi reads those values back. The selfie and station screens report back through
 * onActivityResult, which fills imagePath, stationName and stationId, and validation needs all
 * three. When a login result has both a token and a profile, the token and profile are saved. A
 * verified user then goes to MainActivity and the task is cleared; an unverified user gets a
 * pending-verification toast and stays on this screen.
 */
package com.cyvotro.fitplus_logistic.ui.auth;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.cyvotro.fitplus_logistic.R;
import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.base.BaseActivity;
import com.cyvotro.fitplus_logistic.callback.DialogClickListener;
import com.cyvotro.fitplus_logistic.databinding.ActivityLoginBinding;
import com.cyvotro.fitplus_logistic.ui.home.MainActivity;
import com.cyvotro.fitplus_logistic.ui.selfie.SelfieActivity;
import com.cyvotro.fitplus_logistic.util.AppConstant;
import com.cyvotro.fitplus_logistic.util.AppUtil;
import com.cyvotro.fitplus_logistic.util.DialogUtils;
import com.cyvotro.fitplus_logistic.util.PreferenceKeeper;
import com.cyvotro.fitplus_logistic.util.ViewModelFactory;
import com.cyvotro.fitplus_logistic.viewmodel.AuthViewModel;

import io.nlopez.smartlocation.SmartLocation;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {

    /**
     * Typed view of the layout binding, set once in onCreate.
     */
    private ActivityLoginBinding ui;

    //view model
    @Inject
    ViewModelFactory viewModelFactory;
    private AuthViewModel viewModel;

    /**
     * Set only by onActivityResult; each stays null until its screen returns data, and
     * loginValidation rejects a login while the image path or station is empty.
     */
    private String imagePath;
    private String stationName;
    private String stationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast must match layoutRes, which returns activity_login, so this binding type
        // belongs to that layout.
        ui = (ActivityLoginBinding) binding;

        // viewModelFactory is filled by LoginActivity_MembersInjector and must already be set
        // here, or this call throws a NullPointerException.
        viewModel = viewModelFactory.create(AuthViewModel.class);

        // Observers are registered before any login call can be made, so the first result is not
        // missed.
        initUI();
        setUIListener();
        setObservables();

        // Pressing Done on the keyboard in the station field starts the same login path as the
        // Next button.
        ui.ciStationName.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginApi();

                return true;
            }
            return false;
        });
        getIntentData();

    }

    /**
     * Pre-fills the phone field from the launching intent; with no extras, the field is left as it
     * is.
     */
    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String phone = extras.getString(AppConstant.BK.PHONE);
            ui.ciNumber.setText(phone);
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_login;
    }

    /**
     * The station field is paired with ciZoneParent, which is the same parent that loginValidation
     * uses for station errors.
     */
    public void initUI() {
        //set edit text change listener
        ui.ciName.addTextChangedListener(new MyTextWatcher(ui.ciName, ui.ciNameParent));
        ui.ciNumber.addTextChangedListener(new MyTextWatcher(ui.ciNumber, ui.ciNumberParent));
        ui.ciStationName.addTextChangedListener(new MyTextWatcher(ui.ciStationName, ui.ciZoneParent));

    }

    public void setUIListener() {
        ui.ciNext.setOnClickListener(view -> {
            loginApi();
        });

        ui.rlImageCapture.setOnClickListener(view -> {
            requestPermissionForSelfie();

        });

        // Tapping the station field opens SearchActivity for STATION_CODE and hides the keyboard
        // first; the pick comes back in onActivityResult.
        ui.ciStationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyBoard();
                launchActivity(SearchActivity.class, AppConstant.REQUEST_CODE.STATION_CODE, null);
            }
        });

    }


    private void setObservables() {
        // If accessToken or userProfile is null, the only effect is hiding the progress bar:
        // nothing is saved and the screen does not change.
        viewModel.loginSuccess.observe(this, data -> {
            Log.i("EEEEEEE", "LOGIN");

            hideProgressBar();
            if (data.accessToken != null) {
                if (data.userProfile != null) {
                    PreferenceKeeper pref = PreferenceKeeper.getInstance();
                    // Token, logged-in flag and profile are stored before the verification check,
                    // so an unverified user is also saved as logged in.
                    pref.setAccessToken(data.accessToken);
                    pref.setUserLoggedIn(true);
                    pref.saveUserInfo(data.userProfile);

                    if (data.userProfile.isVerfied) {
                        pref.setUserVerified(true);

                        launchActivity(MainActivity.class);
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so Back from MainActivity does not return to login.
                        finishAffinity();
                    } else {
                        pref.setUserVerified(false);

                        Toast.makeText(this,
                                "We have send your detail to admin for verification purpose. Once your account is verify, you will become Part of Fitplus delivery network.",
                                Toast.LENGTH_SHORT).show();

                    }

                }
            }

        });

        viewModel.error.observe(this, error -> {
            hideProgressBar();
            AppUtil.showToast(error.responseMessage);
        });

    }

    /**
     * Works through a fixed chain: connectivity, form validation, the three location-service
     * checks, then stored coordinates. The view model is called only when every step passes. Each
     * failed step returns early, and the later steps show a toast, a field error or a settings
     * dialog.
     */
    private void loginApi() {
        if (!AppUtil.isConnection())
            return;

        // requireNonNull throws if an EditText returns null text, rather than passing null on to
        // validation.
        String name = Objects.requireNonNull(ui.ciName.getText()).toString();
        String phone = Objects.requireNonNull(ui.ciNumber.getText()).toString();

        // The stationName field is validated, not the text typed into ciStationName, so a station
        // counts only once it has been chosen in SearchActivity.
        boolean isLoginValid = loginValidation(name, phone, stationName);
        if (isLoginValid) {
            boolean isLocationEnabled =
                    SmartLocation.with(App.getInstance())
                            .location()
                            .state()
                            .locationServicesEnabled();
            boolean isAnyProviderAvailable =
                    SmartLocation.with(App.getInstance())
                            .location()
                            .state()
                            .isAnyProviderAvailable();
            boolean isGpsAvailable =
                    SmartLocation.with(App.getInstance())
                            .location()
                            .state()
                            .isGpsAvailable();

            // All three state checks must be true; if any one is false, the location settings
            // dialog is shown.
            if (isLocationEnabled && isAnyProviderAvailable && isGpsAvailable) {
                // These coordinates come from preferences written by saveUserLocation. They
                // stay empty until the first fix arrives.
                String lat = PreferenceKeeper.getInstance().getLat();
                String lng = PreferenceKeeper.getInstance().getLng();

                // Either coordinate being empty blocks the request and asks the user to wait for a
                // fix.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    showProgressBar();

                    Log.i("SSSSSSS", "API : " + stationName + " : " + stationId);
                    Log.i("SSSSSSS", "API : " + lat + " : " + lng);

                    // The argument order must match AuthViewModel.loginApi; the coordinates are
                    // passed as the strings stored by saveUserLocation.
                    viewModel.loginApi(
                            name,
                            phone,
                            stationName,
                            stationId,
                            lat,
                            lng,
                            imagePath
                    );

                } else {
                    AppUtil.showToast("Please wait for few moment to fetch current location");
                    return;
                }


            } else {
                // OK opens the system location settings; any other choice does nothing. In both
                // cases the user has to press Next again afterwards.
                DialogUtils.showAlert(LoginActivity.this, getString(R.string.app_name), getString(R.string.req_current_location),
                        getString(R.string.ok), new DialogClickListener() {
                            @Override
                            public void onClick(boolean isOkClicked) {
                                if (isOkClicked) {
                                    Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(viewIntent);
                                }
                            }
                        });

                return;
            }

        }

    }

    /**
     * Checks stop at the first failure, so only one problem is reported at a time. For example,
     * with no photo and an empty name, only the "Take a profile picture" toast appears.
     */
    private boolean loginValidation(String name, String phone, String station) {

        if (TextUtils.isEmpty(imagePath)) {
            Toast.makeText(this, "Take a profile picture", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!validateText(name, ui.ciNameParent)) {
            return false;
        } else if (!validateNumber(phone, ui.ciNumberParent)) {
            return false;
        } else if (!validateText(station, ui.ciZoneParent)) {
            return false;
        }

        return true;
    }

    /**
     * A result with no data or no extras returns early, so a cancelled pick leaves the earlier
     * selfie or station in place. The request code 101 used by openSettings matches no case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null || data.getExtras() == null)
            return;

        Bundle bundle = data.getExtras();

        switch (requestCode) {
            // selfie result
            case AppConstant.REQUEST_CODE.SELFIE_IMAGE:

                // The "PATH" key must match the extra returned by SelfieActivity; the path is also
                // shown in the profile image.
                imagePath = bundle.getString("PATH");
                ui.ciProfileImage.setImageURI(Uri.parse(imagePath));

                break;
            // station search result
            case AppConstant.REQUEST_CODE.STATION_CODE:

                // The NAME and ID keys are the ones written by SearchActivity.setStationsData.
                stationName = bundle.getString(AppConstant.BK.NAME);
                stationId = bundle.getString(AppConstant.BK.ID);

                ui.ciStationName.setText(stationName);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Location updates are restarted each time the screen becomes visible, for example after
        // returning from the location settings screen.
        saveUserLocation();
    }

    @Override
    protected void onPause() {
        // Stops the updates started in onResume so that none are delivered while the screen is
        // paused.
        SmartLocation.with(App.getInstance()).location().stop();
        super.onPause();
    }

    /**
     * Starts location updates only when the three service checks pass; otherwise nothing is
     * written and loginApi later hits the wait toast or the settings dialog.
     */
    private void saveUserLocation() {
        boolean isLocationEnabled =
                SmartLocation.with(App.getInstance())
                        .location()
                        .state()
                        .locationServicesEnabled();
        boolean isAnyProviderAvailable =
                SmartLocation.with(App.getInstance())
                        .location()
                        .state()
                        .isAnyProviderAvailable();
        boolean isGpsAvailable =
                SmartLocation.with(App.getInstance())
                        .location()
                        .state()
                        .isGpsAvailable();

        if (isLocationEnabled && isAnyProviderAvailable && isGpsAvailable) {
            SmartLocation.with(App.getInstance())
                    .location()
                    .start(location -> {
                        double lat = location.getLatitude();
                        double lng = location.getLongitude();

                        // Each delivered location overwrites both preferences as text; for
                        // example, a latitude of 12.5 is stored as "12.5".
                        PreferenceKeeper.getInstance().setLat(String.valueOf(lat));
                        PreferenceKeeper.getInstance().setLng(String.valueOf(lng));

                        Log.i("EEEEEE", "DDD : " + lat + " : " + lng);

                    });
        }
    }


    /**
     * Asks for location, camera and storage permissions in one request. SelfieActivity opens for
     * SELFIE_IMAGE, with IS_FROM_CAMERA set to 1, only when every permission is granted and
     * location services pass. If any permission is denied, an alert offers the app settings page.
     * Callbacks run on the calling thread because of onSameThread, and errors in the request are
     * shown as a toast.
     */
    public void requestPermissionForSelfie() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            boolean isLocationEnabled =
                                    SmartLocation.with(App.getInstance())
                                            .location()
                                            .state()
                                            .locationServicesEnabled();
                            boolean isAnyProviderAvailable =
                                    SmartLocation.with(App.getInstance())
                                            .location()
                                            .state()
                                            .isAnyProviderAvailable();
                            boolean isGpsAvailable =
                                    SmartLocation.with(App.getInstance())
                                            .location()
                                            .state()
                                            .isGpsAvailable();

                            if (isLocationEnabled && isAnyProviderAvailable && isGpsAvailable) {
                                Bundle extra = new Bundle();
                                extra.putInt(AppConstant.BK.IS_FROM_CAMERA, 1);
                                launchActivity(SelfieActivity.class, AppConstant.REQUEST_CODE.SELFIE_IMAGE, extra);

                            } else {
                                DialogUtils.showAlert(LoginActivity.this, getString(R.string.app_name), getString(R.string.req_current_location),
                                        getString(R.string.ok), new DialogClickListener() {
                                            @Override
                                            public void onClick(boolean isOkClicked) {
                                                if (isOkClicked) {
                                                    Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                    startActivity(viewIntent);
                                                }
                                            }
                                        });

                                return;
                            }


                        } else {
                            // This branch covers any denied permission, not only storage, but it
                            // always shows the storage_permission text.
                            DialogUtils.showAlert(LoginActivity.this, getString(R.string.app_name), getString(R.string.storage_permission),
                                    getString(R.string.ok), new DialogClickListener() {
                                        @Override
                                        public void onClick(boolean isOkClicked) {
                                            if (isOkClicked) {
                                                // Any exception from opening settings is caught
                                                // here, so the dialog simply closes.
                                                try {
                                                    openSettings();
                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                    });

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {

                        Log.i("EEEEEE", "EEEE : " + permissions.toString());

                        // Continues straight to the system permission dialog without showing a
                        // separate rationale.
                        token.continuePermissionRequest();
                    }

                })
                .withErrorListener(error -> Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();
    }

    /**
     * Opens this app's system details page through a "package" URI built from getPackageName.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);

        intent.setData(uri);
        startActivityForResult(intent, 101);
    }


}
