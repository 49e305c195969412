/*
 * Checks that API failures reach a view model's error LiveData with a code and a message, and that
 * a file with no recognisable type is wrapped as a raw-bytes multipart part.
 */
package com.cyvotro.fitplus_logistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvotro.fitplus_logistic.api.APIHandler;
import com.cyvotro.fitplus_logistic.api.IApiService;
import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.util.AppUtil;
import com.cyvotro.fitplus_logistic.viewmodel.AuthViewModel;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MultipartBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class APICallManagerTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void failedReplyAndNetworkFailureReachOnFailureWithTheirMessage() throws Exception {
        AuthViewModel viewModel = new AuthViewModel(APIHandler.getApiInterface());
        // No access token has been stored, so the server answers 401, and its message arrives
        // unchanged as responseMessage.
        viewModel.getUserStatusAPI();
        // The reply comes back asynchronously, so the test waits until error is set before reading
        // it.
        TestSupport.waitFor(() -> viewModel.error.getValue() != null);
        assertEquals(401, viewModel.error.getValue().errorCode);
        assertEquals("Access token is missing", viewModel.error.getValue().responseMessage);

        // This client points at a loopback port with no server behind it, so the call fails before
        // any reply arrives. The failure message is expected to name the host.
        IApiService nowhere = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(IApiService.class);
        AuthViewModel offline = new AuthViewModel(nowhere);
        offline.getStationsAPI();
        TestSupport.waitFor(() -> offline.error.getValue() != null);
        assertTrue(offline.error.getValue().responseMessage.contains("127.0.0.1"));
    }

    @Test
    public void fileOfAnUnknownTypeIsSentAsBytes() throws Exception {
        File trip = new File(App.getInstance().getFilesDir(), "trip");
        // The file name carries no extension, and for such a file the part is expected to fall
        // back to application/octet-stream.
        Files.writeString(trip.toPath(), "28.61 77.2 0@");
        MultipartBody.Part part = AppUtil.getMediaMultiPart(trip.getPath(), "tripFile");
        assertEquals("application/octet-stream", String.valueOf(part.body().contentType()));
    }
}
