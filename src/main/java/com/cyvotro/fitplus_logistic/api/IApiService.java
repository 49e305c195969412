/*
 * Declares the HTTP endpoints that Retrofit turns into calls, and the Gson converter fills each
 * method's response type from the JSON reply. Multipart methods send text fields as named
 * RequestBody parts plus one file part. That file part carries its own name inside the
 * MultipartBody.Part.
 */
package com.cyvotro.fitplus_logistic.api;

import com.cyvotro.fitplus_logistic.model.api.output.StationResponse;
import com.cyvotro.fitplus_logistic.model.api.output.UserProfileResponse;
import com.cyvotro.fitplus_logistic.model.api.output.UserStatusResponse;
import com.cyvotro.fitplus_logistic.model.base.CommonApiResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app's server API, relative to the base_url setting.
 */
public interface IApiService {

    /**
     * Login sends name, phone, station, position, FCM token, device id, platform and a profile
     * picture in one multipart request. The longitude field is named "long" on the wire.
     */
    @Multipart
    @POST("user/login")
    Call<UserProfileResponse> loginApi(@Part("name") RequestBody name,
                                       @Part("phoneNumber") RequestBody phoneNumber,
                                       @Part("stationName") RequestBody stationName,
                                       @Part("stationId") RequestBody stationId,
                                       @Part("lat") RequestBody lat,
                                       @Part("long") RequestBody lng,
                                       @Part("deviceToken") RequestBody deviceToken,
                                       @Part("deviceID") RequestBody deviceId,
                                       @Part("platform") RequestBody platform,
                                       @Part MultipartBody.Part profilePic);

    /**
     * A plain GET with no parameters; the accessToken header is added by the client's interceptor,
     * not here.
     */
    @GET("station/list")
    Call<StationResponse> getStationsAPI();

    @Multipart
    @POST("user/uploadProfilePic")
    Call<CommonApiResponse> uploadProfilePic(@Part("driverId") RequestBody driverId,
                                             @Part("type") RequestBody type,
                                             @Part MultipartBody.Part profilePic);

    @GET("user/status")
    Call<UserStatusResponse> getUserStatusAPI();

    /**
     * Unlike the others, this call sends a form-encoded body with a single location field.
     */
    @FormUrlEncoded
    @POST("user/locationSync")
    Call<CommonApiResponse> locationSyncAPI(@Field("location") String location);

    /**
     * Trip upload sends start, end, times and distance as text parts, together with one file part.
     */
    @Multipart
    @POST("trip/add")
    Call<CommonApiResponse> addTripAPI(@Part("startLocation") RequestBody startLocation,
                                       @Part("endLocation") RequestBody endLocation,
                                       @Part("startTime") RequestBody startTime,
                                       @Part("endTime") RequestBody endTime,
                                       @Part("distance") RequestBody distance,
                                       @Part MultipartBody.Part tripFile);
}
