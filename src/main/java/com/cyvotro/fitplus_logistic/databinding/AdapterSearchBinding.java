/*
 * Typed view holder for one search list row, with its container layout and the name text.
 */
package com.cyvotro.fitplus_logistic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cyvotro.fitplus_logistic.R;

public final class AdapterSearchBinding extends BaseBinding {
  public final LinearLayout linearSearch;
  public final TextView tvName;

  public AdapterSearchBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Found once per row binding, so these ids must be in the row layout.
    linearSearch = root.findViewById(R.id.linearSearch);
    tvName = root.findViewById(R.id.tvName);
  }
}
