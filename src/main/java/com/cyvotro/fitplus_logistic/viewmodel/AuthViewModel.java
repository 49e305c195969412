/*
 * Turns login, station-list, user-status, profile-picture and trip-upload requests into
 * APICallManager calls, and publishes their results as LiveData for observers. Each request method
 * builds a fresh APICallManager tagged with an APIType, and passes this object as the handler. The
 * manager later calls back onSuccess or onFailure. onSuccess uses the tag to choose which LiveData
 * to fill. Every manager receives the same injected IApiService, and failures from all request
 * types land in one shared error LiveData.
 */
package com.cyvotro.fitplus_logistic.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvotro.fitplus_logistic.api.APICallHandler;
import com.cyvotro.fitplus_logistic.api.APICallManager;
import com.cyvotro.fitplus_logistic.api.APIType;
import com.cyvotro.fitplus_logistic.api.IApiService;
import com.cyvotro.fitplus_logistic.model.api.output.StationResponse;
import com.cyvotro.fitplus_logistic.model.api.output.UserProfileResponse;
import com.cyvotro.fitplus_logistic.model.api.output.UserStatusResponse;
import com.cyvotro.fitplus_logistic.model.base.CommonApiResponse;
import com.cyvotro.fitplus_logistic.model.base.Errors;

import java.io.File;

import javax.inject.Inject;

public class AuthViewModel extends ViewModel implements APICallHandler {


    public MutableLiveData<UserProfileResponse> loginSuccess = new MutableLiveData<>();
    public MutableLiveData<StationResponse> stationSuccess = new MutableLiveData<>();
    /**
     * Receives the result object uncast, unlike the other success fields, which hold typed
     * responses.
     */
    public MutableLiveData<Object> uploadImageSuccess = new MutableLiveData<>();

    public MutableLiveData<UserStatusResponse> userStatusSuccess = new MutableLiveData<>();
    public MutableLiveData<CommonApiResponse> addTripSuccess = new MutableLiveData<>();
    /**
     * Shared by every request type. onFailure does not forward the APIType, so this value alone
     * does not show which call failed, and a later failure overwrites an earlier one.
     */
    public MutableLiveData<Errors> error = new MutableLiveData<>();
    private final IApiService iApiService;

    @Inject
    public AuthViewModel(IApiService iApiService){
        this.iApiService = iApiService;
    }

    public void loginApi(String name,
                         String phone,
                         String stationName,
                         String stationId,
                         String lat,
                         String lng,
                         String imagePath){

        // Each call builds a new manager, so overlapping requests keep their own APIType tag for
        // the callback.
        APICallManager apiCallManager = new APICallManager(APIType.LOGIN, this,iApiService);
        apiCallManager.loginApi(name, phone, stationName, stationId, lat, lng, imagePath);
    }


    public void getStationsAPI(){

        APICallManager apiCallManager = new APICallManager(APIType.STATION, this, iApiService);
        apiCallManager.getStationsAPI();
    }

    public void getUserStatusAPI(){

        APICallManager apiCallManager = new APICallManager(APIType.USER_STATUS, this, iApiService);
        apiCallManager.getUserStatusAPI();
    }

    public void uploadProfilePic(String driverId, String imagePath, String type){

        APICallManager apiCallManager = new APICallManager(APIType.UPLOAD_PROFILE_IMAGE, this, iApiService);
        apiCallManager.uploadProfilePic(driverId, imagePath, type);
    }

    public void addTripAPI(String startLocation,
                           String endLocation,
                           String startTime,
                           String endTime,
                           float distance,
                           File file){


        APICallManager apiCallManager = new APICallManager(APIType.ADD_TRIP_FILE, this, iApiService);
        // getAbsolutePath is called on the argument, so a null file throws here before any request
        // starts. The manager gets only the path string, not the File.
        apiCallManager.addTripAPI(startLocation, endLocation, startTime, endTime, distance, file.getAbsolutePath());
    }


    @Override
    public void onSuccess(APIType apiType, Object data) {


        // Dispatches on the tag set when the manager was built. A type with no case leaves every
        // LiveData unchanged. LiveData.setValue must run on the main thread, so both callbacks are
        // expected to arrive there.
        switch (apiType){

            case LOGIN: {
                Log.i("EEEEEEE", "LOGIN e ef efe");
                // The cast assumes the manager returns this response type for LOGIN; any other
                // type throws ClassCastException. The same holds for the casts in the STATION,
                // USER_STATUS and ADD_TRIP_FILE cases.
                UserProfileResponse response = (UserProfileResponse) data;
                loginSuccess.setValue(response);
                break;
            }

            case STATION: {
                StationResponse response = (StationResponse) data;
                stationSuccess.setValue(response);
                break;
            }

            case UPLOAD_PROFILE_IMAGE:{

                uploadImageSuccess.setValue(data);
                break;
            }

            case USER_STATUS: {
                UserStatusResponse response = (UserStatusResponse) data;
                userStatusSuccess.setValue(response);
                break;
            }

            case ADD_TRIP_FILE: {
                CommonApiResponse commonApiResponse = (CommonApiResponse) data;
                addTripSuccess.setValue(commonApiResponse);
                break;
            }


        }

    }

    @Override
    public void onFailure(APIType apiType, int responseCode, Errors errors) {
        Log.i("EEEEEEEEE", "API TYPE : " + responseCode);
        // Observers of error receive the Errors object as passed in; responseCode is only logged.
        error.setValue(errors);
    }
}
