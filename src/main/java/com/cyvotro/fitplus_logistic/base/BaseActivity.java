/*
 * Shared base for the app's screens. On creation it injects through DaggerAppCompatActivity, then
 * inflates the subclass's layout through data binding and keeps the binding for subclasses to
 * cast. It also holds at most one progress dialog and starts other screens. It checks form fields
 * by writing errors onto their TextInputLayout, and MyTextWatcher clears those errors on the next
 * edit.
 */
package com.cyvotro.fitplus_logistic.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvotro.fitplus_logistic.R;
import com.google.android.material.textfield.TextInputLayout;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of every screen: injection, the layout's binding, a progress dialog, navigation and the
 * form checks.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {

    /**
     * Set in onCreate, and subclasses cast it to their layout's binding type after calling
     * super.onCreate.
     */
    protected ViewDataBinding binding;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mapper builds the binding from layoutRes(), so each subclass layout needs a case in
        // DataBinderMapperImpl.
        binding = DataBindingUtil.setContentView(this, layoutRes());
    }

    @LayoutRes
    protected abstract int layoutRes();

    public void showProgressBar() {
        showProgressBar("", false);
    }

    public void showProgressBar(String message, boolean cancelable) {
        // Dismissing the current dialog first keeps only one; otherwise an earlier dialog would
        // stay on screen with no reference left to dismiss it.
        hideProgressBar();
        progressDialog = ProgressDialog.show(this, "", message, true, cancelable);
    }

    public void hideProgressBar() {
        // Does nothing when no dialog is showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void launchActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * Opens the screen for a result, with the given extras when there are any.
     */
    public void launchActivity(Class<?> activity, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void hideSoftKeyBoard() {
        View view = getCurrentFocus();
        // With nothing focused there is no window token to pass, so nothing is done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Valid when the text is not blank; the field's error is set or cleared to match.
     */
    public boolean validateText(String value, TextInputLayout parentLayout) {
        // For example, null, "" and "   " are all invalid, while " a " is valid.
        return setError(TextUtils.isEmpty(value) || value.trim().isEmpty(), R.string.err_empty, parentLayout);
    }

    /**
     * Valid when the number holds 10 to 13 digits, with an optional leading +.
     */
    public boolean validateNumber(String value, TextInputLayout parentLayout) {
        // For example, "+919876543210" (12 digits) passes, while "98765" and "987-654-3210" fail.
        return setError(value == null || !value.matches("\\+?[0-9]{10,13}"), R.string.err_phone, parentLayout);
    }

    private boolean setError(boolean isInvalid, int message, TextInputLayout parentLayout) {
        // A null error clears any message shown earlier, and the return value is the opposite of
        // isInvalid.
        parentLayout.setError(isInvalid ? getString(message) : null);
        return !isInvalid;
    }

    /**
     * Clears the field's error as soon as its text changes.
     */
    public class MyTextWatcher implements TextWatcher {

        private final TextInputLayout parentLayout;

        public MyTextWatcher(EditText editText, TextInputLayout parentLayout) {
            this.parentLayout = parentLayout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit clears the error, even one that leaves the text invalid, so validation must
            // run again to show the error.
            parentLayout.setError(null);
        }
    }
}
