/*
 * Acts only as a bridge to the system camera. onCreate creates the target file and starts capture
 * at once, and onActivityResult reports that file and closes, so the screen itself shows nothing.
 * The file is kept in a field because the path is not read from the result intent.
 */
package com.cyvotro.fitplus_logistic.ui.selfie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.cyvotro.fitplus_logistic.R;
import com.cyvotro.fitplus_logistic.base.BaseActivity;
import com.cyvotro.fitplus_logistic.util.AppConstant;

import java.io.File;

/**
 * Asks the system camera for a picture into a new file of the app's own and returns that file's
 * path as PATH; cancelled, it returns nothing.
 */
public class CameraActivity extends BaseActivity {

    private File pictureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A millisecond timestamp gives each capture its own file name in internal storage.
        pictureFile = new File(getFilesDir(), "selfie_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", pictureFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the picture through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, AppConstant.CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppConstant.CODE_CAMERA && resultCode == RESULT_OK) {
            Intent result = new Intent();
            result.putExtra("PATH", pictureFile.getAbsolutePath());
            setResult(RESULT_OK, result);
        }
        // Finishes in every case, and without setResult the caller gets RESULT_CANCELED and no
        // data.
        finish();
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_camera;
    }
}
