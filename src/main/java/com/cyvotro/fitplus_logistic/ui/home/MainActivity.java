/*
 * Runs a trip-tracking map screen. It binds to LocationUpdatesService and receives location fixes
 * through a callback registered with MySubscriber. While the user is checked in and not paused,
 * each fix is added to a stored "lat lng km@" route string and to the in-memory LIVE_LAT_LONG
 * list, which is drawn as a red polyline. Check-in, check-out and logout all go through
 * locationSyncAPI, which queues the event in preferences and uploads the whole queue. Only a
 * 200/201 reply commits the new check-in flag, and a check-out then rebuilds the route and sends a
 * trip summary. PreferenceKeeper holds the state that survives restarts: check-in and resume
 * flags, zoom, start/end times and the route string.
 */
package com.cyvotro.fitplus_logistic.ui.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.cyvotro.fitplus_logistic.R;
import com.cyvotro.fitplus_logistic.api.APIHandler;
import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.base.BaseActivity;
import com.cyvotro.fitplus_logistic.callback.DialogClickListener;
import com.cyvotro.fitplus_logistic.databinding.ActivityMainBinding;
import com.cyvotro.fitplus_logistic.model.api.output.OfflineLocation;
import com.cyvotro.fitplus_logistic.model.api.output.UserStatusResponse;
import com.cyvotro.fitplus_logistic.model.base.CommonApiResponse;
import com.cyvotro.fitplus_logistic.model.base.Errors;
import com.cyvotro.fitplus_logistic.ui.auth.LoginActivity;
import com.cyvotro.fitplus_logistic.ui.selfie.SelfieActivity;
import com.cyvotro.fitplus_logistic.util.AddTripFile;
import com.cyvotro.fitplus_logistic.util.AppConstant;
import com.cyvotro.fitplus_logistic.util.AppUtil;
import com.cyvotro.fitplus_logistic.util.DataCallback;
import com.cyvotro.fitplus_logistic.util.DialogUtils;
import com.cyvotro.fitplus_logistic.util.LocationUpdatesService;
import com.cyvotro.fitplus_logistic.util.MySubscriber;
import com.cyvotro.fitplus_logistic.util.PreferenceKeeper;
import com.cyvotro.fitplus_logistic.util.ViewModelFactory;
import com.cyvotro.fitplus_logistic.viewmodel.AuthViewModel;

import io.nlopez.smartlocation.SmartLocation;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.google.android.gms.maps.model.JointType.ROUND;

/**
 * The map is usable only after onMapReady sets googleMap, so every click and location handler
 * checks googleMap for null before drawing or moving the camera.
 */
public class MainActivity extends BaseActivity implements OnMapReadyCallback {


    private ActivityMainBinding ui;
    @Inject
    ViewModelFactory viewModelFactory;
    private AuthViewModel viewModel;

    /**
     * Formats speed and distance to at most two decimals, for example 3.14159 becomes "3.14".
     */
    private DecimalFormat speedFormat = new DecimalFormat("##.##");
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    /**
     * Static, so the value is shared by every instance of this screen; it is seeded from
     * preferences in onMapReady and clamped whenever the camera goes idle.
     */
    private static float ZOOM;


    /**
     * Static Vector of route points shared across instances. setFinalData replaces its contents
     * from the stored string, setTrackRiderLive appends to it, and it feeds both the distance
     * figure and the polyline.
     */
    private static List<LatLng> LIVE_LAT_LONG = new Vector<>();
    /**
     * Holds the route string last read in setTrackRiderLive; setFinalData declares a local of the
     * same name that shadows this field.
     */
    private String finalData;
    /**
     * Either 0 or 90, toggled by the 3D button; it takes effect on the next camera move in
     * setCurrentMapElevation.
     */
    private float tilt = 0f;


    SimpleDateFormat sdf = new SimpleDateFormat(AppConstant.TIME_STAMP1);

    /**
     * Set in onServiceConnected and cleared on disconnect, so it is null until binding completes;
     * every caller checks for null first.
     */
    private LocationUpdatesService mService = null;

    /**
     * True only between onServiceConnected and unbind/disconnect, so onStop never calls
     * unbindService without a live binding.
     */
    private boolean mBound = false;

    /**
     * Last stored position, parsed in onCreate; if preferences hold no coordinates both keep the
     * field default 0.0, and setLastLocationOnMap centres the camera on that.
     */
    private double latitute, longitute;

    @Override
    protected int layoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ui = (ActivityMainBinding) binding;
        // The view model comes from the injected factory; setObservables and the status call below
        // both depend on it.
        viewModel = viewModelFactory.create(AuthViewModel.class);

        String name = PreferenceKeeper.getInstance().getUserInfo().name;

        ui.userName.setText("User name : " + name);

        // When no trip is active the stored route is wiped, so setFinalData finds nothing to
        // redraw once the map is ready.
        if (!PreferenceKeeper.getInstance().isCheckIn()) {
            PreferenceKeeper.getInstance().setLatLng("");
        }

        // The buttons are restored from persisted flags before the map exists, so a trip that was
        // active before a restart shows Check Out and the pause control.
        setCheckInUI();
        setResumePauseUI();

        // Registered before the map loads; fixes that arrive earlier are dropped by the googleMap
        // null check inside fetchData.
        setDataCallback();


        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called back later, and the camera, stored route and polyline are drawn
        // only from there.
        mapFragment.getMapAsync(this);

        String lat = PreferenceKeeper.getInstance().getLat();
        String long1 = PreferenceKeeper.getInstance().getLng();

        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(long1)) {
            latitute = Double.parseDouble(lat);
            longitute = Double.parseDouble(long1);
        }

        ui.btn3D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.preventTwoClick(view);
                // The label names the mode the next press switches to: pressing at tilt 0 sets
                // tilt 90 and shows "2D".
                if (tilt == 0f) {
                    ui.btn3D.setText("2D");
                    tilt = 90f;
                } else {
                    ui.btn3D.setText("3D");
                    tilt = 0f;
                }

            }
        });

        // Traffic and building layers follow the checkbox together; before the map is ready the
        // change is ignored.
        ui.cbTraffic.setOnCheckedChangeListener((compoundButton, b) -> {
            if (googleMap != null) {
                googleMap.setTrafficEnabled(b);
                googleMap.setBuildingsEnabled(b);
            }
        });

        // Flips the stored resume flag and shows play while paused. The service is not touched
        // here; pausing works only because fetchData skips fixes while isResume is false.
        ui.btnResumePause.setOnClickListener(view -> {
            AppUtil.preventTwoClick(view);
            boolean isResume = PreferenceKeeper.getInstance().isResume();
            if (isResume) {
                ui.btnResumePause.setImageResource(R.drawable.ic_play_circle);
            } else {
                ui.btnResumePause.setImageResource(R.drawable.ic_pause_circle);
            }
            PreferenceKeeper.getInstance().setResume(!isResume);
        });

        ui.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean isTrip = PreferenceKeeper.getInstance().isCheckIn();

                String mag = getString(R.string.logout_msg);

                // When a trip is active a different warning is shown, because logging out also
                // checks the trip out.
                if (isTrip) {
                    mag = getString(R.string.logout_msg_with_checkin);
                }

                DialogUtils.showAlert(MainActivity.this, getString(R.string.app_name),
                        mag, getString(R.string.ok), getString(R.string.no), new DialogClickListener() {
                            @Override
                            public void onClick(boolean isLeft) {
                                if (isLeft) {
                                    // Logout sends a check-out event (false, true, true).
                                    // Preferences are cleared and login opens only when the sync
                                    // succeeds, so a failed or offline sync leaves the user on
                                    // this screen.
                                    locationSyncAPI(false, true, true);
                                }
                            }
                        });
            }
        });

        ui.btnCheckIn.setOnClickListener(view -> {

            boolean isLocationServicesEnable = SmartLocation.with(App.getInstance()).location().state().locationServicesEnabled();
            boolean isAnyProviderAvailable = SmartLocation.with(App.getInstance()).location().state().isAnyProviderAvailable();
            boolean isGpsAvailable = SmartLocation.with(App.getInstance()).location().state().isGpsAvailable();

            // All three location checks must pass; if any fails, the dialog offers to open the
            // system location settings instead.
            if (isLocationServicesEnable && isAnyProviderAvailable && isGpsAvailable) {
                boolean isCheckIn = PreferenceKeeper.getInstance().isCheckIn();

                // A new trip needs the map ready. Otherwise, either because a trip is already
                // active or because googleMap is still null, location updates are stopped instead.
                if (!isCheckIn && googleMap != null) {
                    // Clearing the trip file reference, the stored route and the in-memory points
                    // makes the new trip start empty. googleMap.clear also removes the earlier
                    // polylines.
                    AddTripFile.myExternalFile = null;
                    PreferenceKeeper.getInstance().setLatLng("");
                    if (mService != null) {
                        mService.requestLocationUpdates();
                    }
                    googleMap.clear();
                    LIVE_LAT_LONG.clear();

                    ui.btnResumePause.setVisibility(View.VISIBLE);
                    ui.btnResumePause.setImageResource(R.drawable.ic_pause_circle);

                    PreferenceKeeper.getInstance().setResume(true);
                    // Stored in milliseconds; addTripAPI later reads it as the trip's start time.
                    PreferenceKeeper.getInstance().setStartTime(String.valueOf(Calendar.getInstance().getTimeInMillis()));

                } else {
                    if (mService != null) {
                        mService.removeLocationUpdates();
                    }
                }

                // A check-in press sends (true, false, false) and a check-out press sends (false,
                // true, false). Updates start before the server confirms, but setTrackRiderLive
                // ignores fixes until the stored check-in flag flips on success.
                locationSyncAPI(!isCheckIn, isCheckIn, false);

            } else {

                DialogUtils.showAlert(MainActivity.this, getString(R.string.app_name),
                        getString(R.string.req_current_location), getString(R.string.ok), new DialogClickListener() {
                            @Override
                            public void onClick(boolean isLeft) {
                                if (isLeft) {
                                    final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);

                                }
                            }
                        });
            }


        });

        ui.btnSelfie.setOnClickListener(view -> {

            boolean isLocationServicesEnable = SmartLocation.with(App.getInstance()).location().state().locationServicesEnabled();
            boolean isAnyProviderAvailable = SmartLocation.with(App.getInstance()).location().state().isAnyProviderAvailable();
            boolean isGpsAvailable = SmartLocation.with(App.getInstance()).location().state().isGpsAvailable();

            // A selfie also needs location services on; when they are, the permission request
            // decides whether SelfieActivity opens.
            if (isLocationServicesEnable && isAnyProviderAvailable && isGpsAvailable) {
                requestPermission();
            } else {
                AppUtil.showToast(App.getInstance().getResources().getString(R.string.req_current_location));
            }


        });

        // Delete the parent folder of the stored trip files, if any exist
        try {
            File myDir = App.getInstance().getExternalFilesDir("trip");
            File myFile = new File(myDir.getPath());

            if (myFile.exists()) {
                String[] com = {"rm -r", myDir.getParent()};
                String command = com[0] + " " + com[1];
                Runtime.getRuntime().exec(command);
            }
        } catch (Exception e) {

        }

        // Observers are attached before the status request below, so its reply reaches the
        // lock-flag observer.
        setObservables();

        // Asks once for the driver's status; its observer stores the lock flag.
        if (AppUtil.isConnection(true)) {
            viewModel.getUserStatusAPI();
        }
    }

    /**
     * The button label shows the next action: Check Out during a trip, Check In otherwise.
     */
    private void setCheckInUI() {
        boolean isCheckIn = PreferenceKeeper.getInstance().isCheckIn();
        if (isCheckIn) {
            ui.btnCheckIn.setText(getString(R.string.check_out));
        } else {
            ui.btnCheckIn.setText(getString(R.string.check_in));
        }
    }

    /**
     * The pause control is visible only during a trip; its icon shows pause while tracking and
     * play while paused.
     */
    private void setResumePauseUI() {
        boolean isCheckIn = PreferenceKeeper.getInstance().isCheckIn();
        if (isCheckIn) {
            ui.btnResumePause.setVisibility(View.VISIBLE);
        } else {
            ui.btnResumePause.setVisibility(View.GONE);
        }

        boolean isResume = PreferenceKeeper.getInstance().isResume();

        if (isResume) {
            ui.btnResumePause.setImageResource(R.drawable.ic_pause_circle);
        } else {
            ui.btnResumePause.setImageResource(R.drawable.ic_play_circle);
        }
    }

    private void setObservables() {

        viewModel.uploadImageSuccess.observe(this, responseBody -> hideProgressBar());

        // Closes the spinner opened by addTripAPI and shows the server's message.
        viewModel.addTripSuccess.observe(this, responseBody -> {
            hideProgressBar();
            AppUtil.showToast(responseBody.message);
        });

        viewModel.userStatusSuccess.observe(this, new Observer<UserStatusResponse>() {
            @Override
            public void onChanged(UserStatusResponse responseBody) {
                if (responseBody != null) {
                    if (responseBody.result != null) {
                        // A null body or null result leaves the previously stored lock flag
                        // unchanged.
                        PreferenceKeeper.getInstance().setLock(responseBody.result.isCheckUser);
                    }
                }
            }
        });


        // Any view-model error closes the spinner and toasts the server's message.
        viewModel.error.observe(this, new Observer<Errors>() {
            @Override
            public void onChanged(Errors responseBody) {
                hideProgressBar();
                AppUtil.showToast(responseBody.responseMessage);
            }
        });
    }


    /**
     * Works as a send queue. The new event is saved to the stored list, then the entire list is
     * uploaded, and the list is cleared only after a 200/201 reply with a body. With no connection
     * the method does nothing: no event is queued and no state changes.
     */
    public void locationSyncAPI(boolean isCheckIn, boolean isCheckOut, boolean isLogout) {

        if (AppUtil.isConnection()) {

            showProgressBar("", false);

            Calendar calendar = Calendar.getInstance();
            String locationTime = "";
            // The timestamp is formatted in UTC with AppConstant.TIME_STAMP; if formatting throws,
            // an empty string is sent.
            DateFormat sdf2 = new SimpleDateFormat(AppConstant.TIME_STAMP, Locale.getDefault());
            sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                long currntTime = calendar.getTimeInMillis();
                locationTime = sdf2.format(currntTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The event carries the last stored coordinates, not a fresh fix.
            String lat = PreferenceKeeper.getInstance().getLat();
            String lng = PreferenceKeeper.getInstance().getLng();


            OfflineLocation offlineLocation = new OfflineLocation();
            offlineLocation.isCheckIn = isCheckIn;
            offlineLocation.isCheckOut = isCheckOut;
            offlineLocation.lat = lat;
            offlineLocation.lng = lng;
            offlineLocation.locationTime = locationTime;

            // The event is saved before sending, and the list read back below is what gets
            // uploaded, so events from earlier failed syncs go out again with this one.
            PreferenceKeeper.getInstance().saveOfflineLocation(offlineLocation, true);

            List<OfflineLocation> offlineLocations = PreferenceKeeper.getInstance().getOfflineLocation();

            if (offlineLocations != null && offlineLocations.size() > 0) {


                String location = convertToString(offlineLocations);

                // Removes each run of two consecutive backslashes from the JSON text before it is
                // sent.
                location = location.replace("\\\\", "");


                Call<CommonApiResponse> call = APIHandler.getApiInterface().locationSyncAPI(location);


                if (call != null) {

                    call.enqueue(new Callback<CommonApiResponse>() {
                        @Override
                        public void onResponse(Call<CommonApiResponse> call, Response<CommonApiResponse> response) {
                            hideProgressBar();

                            if (response != null && response.body() != null) {
                                // Any other status, or a null body, leaves the queue and the
                                // check-in flag as they were, so the next call resends these
                                // events.
                                if (response.code() == 200 || response.code() == 201) {

                                    PreferenceKeeper.getInstance().saveOfflineLocation(null, false);


                                    // For a check-in the stored flag becomes true; for check-out
                                    // and logout it becomes false.
                                    PreferenceKeeper.getInstance().setCheckIn(isCheckIn);
                                    setCheckInUI();

                                    if (isCheckOut) {

                                        PreferenceKeeper.getInstance().setResume(false);
                                        ui.btnResumePause.setVisibility(View.GONE);

                                        // The end time must be saved before addTripAPI runs,
                                        // because that method reads both times from preferences.
                                        PreferenceKeeper.getInstance().setEndTime(String.valueOf(Calendar.getInstance().getTimeInMillis()));

                                        addTripAPI();
                                    }

                                    if (isLogout) {
                                        // finishAffinity closes every activity in the task, so
                                        // back cannot return to this screen after logout.
                                        PreferenceKeeper.getInstance().clearData();
                                        launchActivity(LoginActivity.class);
                                        finishAffinity();
                                    }
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<CommonApiResponse> call, Throwable t) {
                            // A network failure only closes the spinner; the queued events stay
                            // stored for the next call.
                            hideProgressBar();
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds one object per event with keys lat, long, isCheckIn, isCheckOut and locationTime. For
     * example, one check-in at stored "12.5","77.1" gives
     * [{"lat":"12.5","long":"77.1","isCheckIn":true,"isCheckOut":false,"locationTime":"..."}].
     * Coordinates stay strings because the model fields hold strings. A JSONException stops the
     * loop but keeps the entries added so far.
     */
    public String convertToString(List<OfflineLocation> offlineLocations) {

        JSONArray jsonArray = new JSONArray();

        try {
            for (OfflineLocation offlineLocation : offlineLocations) {

                JSONObject json = new JSONObject();
                json.put("lat", offlineLocation.lat);
                json.put("long", offlineLocation.lng);
                json.put("isCheckIn", offlineLocation.isCheckIn);
                json.put("isCheckOut", offlineLocation.isCheckOut);
                json.put("locationTime", offlineLocation.locationTime);

                jsonArray.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }


    /**
     * All five permissions must be granted to open SelfieActivity; if any is refused, a dialog
     * offers the app's settings page.
     */
    public void requestPermission() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        Log.i("EEEEEE", "EEEE : " + report.toString());
                        if (report.areAllPermissionsGranted()) {
                            launchActivity(SelfieActivity.class);
                        } else {
                            DialogUtils.showAlert(MainActivity.this,
                                    getString(R.string.app_name),
                                    getString(R.string.storage_permission),
                                    getString(R.string.ok),
                                    new DialogClickListener() {
                                        @Override
                                        public void onClick(boolean isLeft) {
                                            if (isLeft) {
                                                try {
                                                    openSettings();
                                                } catch (Exception e) {

                                                }
                                            }
                                        }
                                    }
                            );
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        Log.i("EEEEEE", "EEEE : " + permissions.toString());
                        // Continues straight to the system prompt without showing any rationale of
                        // its own.
                        token.continuePermissionRequest();
                    }

                })
                .withErrorListener(error -> Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();
    }

    /**
     * Opens this app's system details page, identified by its package URI, with request code 101.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Storing the map here is what lets the null-guarded handlers start drawing.
        this.googleMap = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);


        ZOOM = PreferenceKeeper.getInstance().getZoom();

        // Only the saved zoom is clamped, not the live camera: an idle zoom of 11.2 is saved as 13
        // and 27 is saved as 25.5, and later camera moves use the saved value.
        this.googleMap.setOnCameraIdleListener(() -> {
            ZOOM = this.googleMap.getCameraPosition().zoom;

            if (ZOOM < 13) {
                ZOOM = 13;
            }
            if (ZOOM > 25.5f) {
                ZOOM = 25.5f;
            }
            PreferenceKeeper.getInstance().setZoom(ZOOM);
        });
        // The order matters: centre the camera, rebuild LIVE_LAT_LONG from the stored string, then
        // draw it, so an active trip reappears after a restart.
        setLastLocationOnMap();
        setFinalData();
        setPath();
    }

    private void setLastLocationOnMap() {
        // If neither location permission is granted the camera is not moved, since
        // setMyLocationEnabled needs one of them.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (googleMap != null) {
            LatLng latLng = new LatLng(latitute, longitute);
            googleMap.setMyLocationEnabled(true);
            float zoom = PreferenceKeeper.getInstance().getZoom();
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng)
                    .zoom(zoom).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Follows each fix using the saved zoom, the fix's bearing and the current tilt; any map
     * exception is only logged.
     */
    private void setCurrentMapElevation(Location location) {

        float zoom = PreferenceKeeper.getInstance().getZoom();

        //move map camera
        try {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng)
                    .zoom(zoom).bearing(location.getBearing()).tilt(tilt).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } catch (Exception e) {
            Log.i("ERROR", "Map error");
        }
    }

    /**
     * Adds a point only during a trip. Distance is the result of getCurrentDistance over all
     * points divided by 1000. Each fix appends "lat lng dist@" to the stored route; for example,
     * 12.9716, 77.5946 at distance 1.234 adds "12.9716 77.5946 1.23@".
     */
    private void setTrackRiderLive(Location location) {
        double currentLatitude = location.getLatitude();
        double currentLongitude = location.getLongitude();
        boolean isCheckIn = PreferenceKeeper.getInstance().isCheckIn();
        if (isCheckIn && googleMap != null) {
            AppUtil.setSpeedUI(location, ui.tvSpeed, speedFormat);
            LatLng currentLatLng = new LatLng(currentLatitude, currentLongitude);
            LIVE_LAT_LONG.add(currentLatLng);
            float currentDistance = AppUtil.getCurrentDistance(LIVE_LAT_LONG) / 1000;
            long currentTime = Calendar.getInstance().getTimeInMillis();
            AppUtil.setDistance(currentDistance, ui.tvDistance, speedFormat);
            finalData = PreferenceKeeper.getInstance().getLatLong();
            Log.i("FFFFFFFF", " : " + location.getSpeed() + " : " + location.getLatitude());
            String data = finalData + currentLatitude + " " + currentLongitude + " " + speedFormat.format(currentDistance) + "@";
            PreferenceKeeper.getInstance().setLatLng(data);
            // Redraws on every fix, adding a new polyline that covers all points so far.
            setPath();
        }
    }

    /**
     * Runs after a successful check-out. setFinalData first rebuilds LIVE_LAT_LONG from the stored
     * route, and at least two points are needed; with fewer, nothing is sent and no spinner is
     * shown.
     */
    private void addTripAPI() {

        if (AppUtil.isConnection()) {

            setFinalData();

            if (LIVE_LAT_LONG != null && LIVE_LAT_LONG.size() > 1) {
                showProgressBar();

                LatLng startCoors = LIVE_LAT_LONG.get(0);
                LatLng endCoors = LIVE_LAT_LONG.get(LIVE_LAT_LONG.size() - 1);

                String startTime = PreferenceKeeper.getInstance().getStartTime();
                String endTime = PreferenceKeeper.getInstance().getEndTime();

                float distance = AppUtil.getCurrentDistance(LIVE_LAT_LONG) / 1000;

                // Endpoints are hand-built JSON with numeric values, for example
                // {"lat":12.97,"long":77.59}.
                String startLocation = "{\"lat\":" + startCoors.latitude + ",\"long\":" + startCoors.longitude + "}";
                String endLocation = "{\"lat\":" + endCoors.latitude + ",\"long\":" + endCoors.longitude + "}";

                // Sends the file held in AddTripFile.myExternalFile, a reference the check-in
                // handler sets to null at the start of each trip.
                viewModel.addTripAPI(startLocation, endLocation, startTime, endTime, distance,
                        AddTripFile.myExternalFile);


            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE creates the service if needed; mService arrives later, in
        // onServiceConnected.
        bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        // mBound is reset here so a later stop cannot unbind twice.
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        // Confirming exit stops updates and clears the check-in and resume flags locally, without
        // calling locationSyncAPI.
        DialogUtils.showAlert(this, getString(R.string.app_name), getString(R.string.exit_app),
                getString(R.string.yes), getString(R.string.no), new DialogClickListener() {
                    @Override
                    public void onClick(boolean isLeft) {
                        if (isLeft) {

                            if (mService != null) {
                                mService.removeLocationUpdates();
                            }

                            PreferenceKeeper.getInstance().setCheckIn(false);
                            PreferenceKeeper.getInstance().setResume(false);

                            finishAffinity();
                        }
                    }
                });
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        // When binding completes during an active trip, updates are removed and requested again,
        // so tracking resumes after the screen restarts.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            boolean isCheckIn = PreferenceKeeper.getInstance().isCheckIn();
            if (isCheckIn && mService != null) {
                mService.removeLocationUpdates();
                mService.requestLocationUpdates();
            }
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
        }
    };

    /**
     * Location fixes arrive through the MySubscriber singleton. A fix is used only if it is
     * non-null, the map is ready and tracking is not paused.
     */
    private void setDataCallback() {
        MySubscriber.getInstance().registerCallback(new DataCallback() {
            @Override
            public void fetchData(Location location) {
                if (location != null) {
                    if (googleMap != null && PreferenceKeeper.getInstance().isResume()) {
                        setCurrentMapElevation(location);
                        setTrackRiderLive(location);
                    }
                }
            }
        });
    }


    private void setFinalData() {
        String finalData = PreferenceKeeper.getInstance().getLatLong();
        Log.i("RRRRRRR", "DD " + finalData);
        if (!TextUtils.isEmpty(finalData)) {

            AddTripFile.addTripFile(finalData);

            LIVE_LAT_LONG.clear();

            String[] dists = finalData.split("@");

            for (String dist : dists) {
                // Empty pieces between separators are skipped; split has already dropped the
                // trailing empty piece.
                if (!TextUtils.isEmpty(dist)) {
                    String[] coors = dist.split(" ");
                    LatLng latLng = new LatLng(Double.parseDouble(coors[0]), Double.parseDouble(coors[1]));
                    LIVE_LAT_LONG.add(latLng);
                }
            }

            float currentDistance = AppUtil.getCurrentDistance(LIVE_LAT_LONG) / 1000;
            AppUtil.setDistance(currentDistance, ui.tvDistance, speedFormat);
        }
    }

    /**
     * Draws a 5-pixel red geodesic line through every point, with square caps and round joints.
     * Each call adds another polyline on top of earlier ones until googleMap.clear runs at
     * check-in.
     */
    private void setPath() {
        if (googleMap != null) {
            PolylineOptions polyOptions = new PolylineOptions();
            polyOptions.width(5);
            polyOptions.color(Color.RED);
            polyOptions.geodesic(true);
            polyOptions.startCap(new SquareCap());
            polyOptions.endCap(new SquareCap());
            polyOptions.jointType(ROUND);
            polyOptions.addAll(LIVE_LAT_LONG);
            googleMap.addPolyline(polyOptions);
        }
    }
}
