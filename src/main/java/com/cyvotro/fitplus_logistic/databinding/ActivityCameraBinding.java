/*
 * Binding for the camera screen's layout, which holds no views, only the root.
 */
package com.cyvotro.fitplus_logistic.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ActivityCameraBinding extends BaseBinding {
  public ActivityCameraBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
