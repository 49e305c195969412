/*
 * Wraps the API service so that each request is built from plain strings and its outcome is sorted
 * into success or failure. Every public method builds its text parts through text() and passes the
 * call to enqueue(). The shared callback then reports back with the apiType this manager was
 * created with. One manager therefore serves one kind of call, and the handler owns what happens
 * next.
 */
package com.cyvotro.fitplus_logistic.api;

import com.cyvotro.fitplus_logistic.model.base.BaseResponse;
import com.cyvotro.fitplus_logistic.model.base.Errors;
import com.cyvotro.fitplus_logistic.util.AppConstant;
import com.cyvotro.fitplus_logistic.util.AppUtil;
import com.cyvotro.fitplus_logistic.util.GsonUtils;
import com.cyvotro.fitplus_logistic.util.PreferenceKeeper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Makes one API call and hands its answer, tagged with apiType, to the handler: a 2xx body to
 * onSuccess, the Errors of a failed reply or of a network failure to onFailure.
 */
public class APICallManager {

    private final APIType apiType;
    private final APICallHandler handler;
    private final IApiService apiService;

    public APICallManager(APIType apiType, APICallHandler handler, IApiService apiService) {
        this.apiType = apiType;
        this.handler = handler;
        this.apiService = apiService;
    }

    public void loginApi(String name, String phone, String stationName, String stationId,
                         String lat, String lng, String imagePath) {
        // Device token, device id and platform are added here rather than taken from the caller.
        // The arguments are positional and must follow the order of IApiService.loginApi.
        enqueue(apiService.loginApi(text(name), text(phone), text(stationName), text(stationId),
                text(lat), text(lng),
                text(PreferenceKeeper.getInstance().getFCMToken()),
                text(AppUtil.getDeviceId()),
                text(String.valueOf(AppConstant.PLATFORM)),
                AppUtil.getMediaMultiPart(imagePath, "profilePic")));
    }

    public void getStationsAPI() {
        enqueue(apiService.getStationsAPI());
    }

    public void getUserStatusAPI() {
        enqueue(apiService.getUserStatusAPI());
    }

    public void uploadProfilePic(String driverId, String imagePath, String type) {
        enqueue(apiService.uploadProfilePic(text(driverId), text(type),
                AppUtil.getMediaMultiPart(imagePath, "profilePic")));
    }

    public void addTripAPI(String startLocation, String endLocation, String startTime,
                           String endTime, float distance, String filePath) {
        // The float distance is sent as text, so 12.5f becomes "12.5".
        enqueue(apiService.addTripAPI(text(startLocation), text(endLocation), text(startTime),
                text(endTime), text(String.valueOf(distance)),
                AppUtil.getMediaMultiPart(filePath, "tripFile")));
    }

    /**
     * A null value becomes an empty part instead of failing, so every field is always present in
     * the request.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private <T> void enqueue(Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A 2xx reply with no body, such as 204, still counts as a failure.
                if (response.isSuccessful() && response.body() != null) {
                    handler.onSuccess(apiType, response.body());
                } else {
                    handler.onFailure(apiType, response.code(), getErrors(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network or conversion failures have no HTTP status, so 0 is reported as the
                // code.
                Errors errors = new Errors();
                errors.responseMessage = t.getMessage();
                handler.onFailure(apiType, 0, errors);
            }
        });
    }

    /**
     * The Errors of a failed reply's BaseResponse body; the HTTP status when the body has none.
     */
    private static Errors getErrors(Response<?> response) {
        // errorBody() is null for a 2xx reply, and parsing may fail or find no error. Any
        // exception in the block below just leads to the fallback.
        Errors errors = null;
        try {
            BaseResponse<?> body = GsonUtils.parseJson(response.errorBody().string(), BaseResponse.class);
            errors = body.error;
        } catch (Exception ignored) {
        }
        // For example, a 500 reply with an HTML body fails to parse, so errorCode 500 and the
        // status message are reported.
        if (errors == null) {
            errors = new Errors();
            errors.errorCode = response.code();
            errors.responseMessage = response.message();
        }
        return errors;
    }
}
