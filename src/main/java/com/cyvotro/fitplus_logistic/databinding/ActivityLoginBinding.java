/*
 * Typed view holder for the login layout. It holds the name, number and station fields with their
 * error wrappers, the profile image and its capture area, and the next button.
 */
package com.cyvotro.fitplus_logistic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;

import com.cyvotro.fitplus_logistic.R;

public final class ActivityLoginBinding extends BaseBinding {
  public final TextInputEditText ciName;
  public final TextInputEditText ciNumber;
  public final TextInputEditText ciStationName;
  public final TextInputLayout ciNameParent;
  public final TextInputLayout ciNumberParent;
  public final TextInputLayout ciZoneParent;
  public final ImageView ciProfileImage;
  public final RelativeLayout rlImageCapture;
  public final Button ciNext;

  public ActivityLoginBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Each lookup runs once, under root only. An id missing from the layout leaves its field null,
    // and a view of another class throws ClassCastException here.
    ciName = root.findViewById(R.id.ciName);
    ciNumber = root.findViewById(R.id.ciNumber);
    ciStationName = root.findViewById(R.id.ciStationName);
    ciNameParent = root.findViewById(R.id.ciNameParent);
    ciNumberParent = root.findViewById(R.id.ciNumberParent);
    ciZoneParent = root.findViewById(R.id.ciZoneParent);
    ciProfileImage = root.findViewById(R.id.ciProfileImage);
    rlImageCapture = root.findViewById(R.id.rlImageCapture);
    ciNext = root.findViewById(R.id.ciNext);
  }
}
