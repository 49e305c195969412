/*
 * Turns an inflated layout's resource id into the matching binding class, so DataBindingUtil can
 * hand each screen its typed view holder. Only single-root layouts are handled here, and the other
 * lookups return null or 0.
 */
package com.cyvotro.fitplus_logistic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvotro.fitplus_logistic.databinding.ActivityCameraBinding;
import com.cyvotro.fitplus_logistic.databinding.ActivityLoginBinding;
import com.cyvotro.fitplus_logistic.databinding.ActivityMainBinding;
import com.cyvotro.fitplus_logistic.databinding.ActivitySearchBinding;
import com.cyvotro.fitplus_logistic.databinding.ActivitySelfieBinding;
import com.cyvotro.fitplus_logistic.databinding.ActivitySplashBinding;
import com.cyvotro.fitplus_logistic.databinding.AdapterSearchBinding;

/**
 * Written by hand in place of the data binding compiler's output: a binding class per layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each case pairs a layout with its binding class, so a new layout needs a case here before a
    // typed binding is made for it.
    switch (layoutId) {
      case R.layout.activity_splash:
        return new ActivitySplashBinding(component, view);
      case R.layout.activity_login:
        return new ActivityLoginBinding(component, view);
      case R.layout.activity_search:
        return new ActivitySearchBinding(component, view);
      case R.layout.adapter_search:
        return new AdapterSearchBinding(component, view);
      case R.layout.activity_main:
        return new ActivityMainBinding(component, view);
      case R.layout.activity_selfie:
        return new ActivitySelfieBinding(component, view);
      case R.layout.activity_camera:
        return new ActivityCameraBinding(component, view);
    }
    // Ids that are not listed yield null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null, because every binding here is built from one root view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
