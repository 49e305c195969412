/*
 * Binding for the splash layout, which exposes no views beyond the root.
 */
package com.cyvotro.fitplus_logistic.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ActivitySplashBinding extends BaseBinding {
  public ActivitySplashBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
