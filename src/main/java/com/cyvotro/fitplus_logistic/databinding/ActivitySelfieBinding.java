/*
 * Typed view holder for the selfie layout, holding only the image view that shows the taken
 * picture.
 */
package com.cyvotro.fitplus_logistic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.cyvotro.fitplus_logistic.R;

public final class ActivitySelfieBinding extends BaseBinding {
  public final ImageView ivSelfie;

  public ActivitySelfieBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivSelfie = root.findViewById(R.id.ivSelfie);
  }
}
