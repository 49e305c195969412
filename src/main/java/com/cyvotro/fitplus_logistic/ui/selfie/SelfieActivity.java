/*
 * Runs the selfie flow. onCreate sets up the view model observers, then opens CameraActivity. The
 * returned path is shown and then either handed back to the caller or uploaded, and the upload's
 * success or error closes the screen. The order in onCreate ensures the observers are in place
 * before uploadProfilePic can run.
 */
package com.cyvotro.fitplus_logistic.ui.selfie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyvotro.fitplus_logistic.R;
import com.cyvotro.fitplus_logistic.base.BaseActivity;
import com.cyvotro.fitplus_logistic.databinding.ActivitySelfieBinding;
import com.cyvotro.fitplus_logistic.util.AppConstant;
import com.cyvotro.fitplus_logistic.util.AppUtil;
import com.cyvotro.fitplus_logistic.util.ViewModelFactory;
import com.cyvotro.fitplus_logistic.viewmodel.AuthViewModel;

import javax.inject.Inject;

/**
 * Takes a selfie through CameraActivity and shows it. Opened with the "camera" extra (from login)
 * it returns the picture's path as PATH; otherwise it uploads the selfie for the signed-in driver.
 */
public class SelfieActivity extends BaseActivity {

    private ActivitySelfieBinding ui;

    @Inject
    ViewModelFactory viewModelFactory;
    private AuthViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding and viewModelFactory are both set during super.onCreate, so these lines must
        // follow it.
        ui = (ActivitySelfieBinding) binding;
        viewModel = viewModelFactory.create(AuthViewModel.class);

        setObservables();

        launchActivity(CameraActivity.class, AppConstant.CODE_CAMERA, null);
    }

    private void setObservables() {
        viewModel.uploadImageSuccess.observe(this, data -> {
            hideProgressBar();
            finish();
        });

        viewModel.error.observe(this, error -> {
            hideProgressBar();
            AppUtil.showToast(error.responseMessage);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // No picture: the camera was cancelled.
        if (requestCode != AppConstant.CODE_CAMERA || data == null) {
            finish();
            return;
        }

        String path = data.getStringExtra("PATH");
        // The picture is shown before either branch, so it stays visible while the upload runs.
        ui.ivSelfie.setImageURI(Uri.parse(path));

        // When opened from login, the path goes back to the caller as PATH and nothing is uploaded
        // here.
        if (getIntent().hasExtra(AppConstant.BK.IS_FROM_CAMERA)) {
            Intent result = new Intent();
            result.putExtra("PATH", path);
            setResult(RESULT_OK, result);
            finish();
        } else {
            showProgressBar();
            // Uploads the picture as type "selfie" for the signed-in user, and the observers above
            // hide the dialog and finish.
            viewModel.uploadProfilePic(AppUtil.getUser()._id, path, "selfie");
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_selfie;
    }
}
