/*
 * Typed view holder for the search screen, with a text field and a RecyclerView.
 */
package com.cyvotro.fitplus_logistic.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.cyvotro.fitplus_logistic.R;

public final class ActivitySearchBinding extends BaseBinding {
  public final EditText etSearch;
  public final RecyclerView recyclerView;

  public ActivitySearchBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Both views are found under root at construction, and a missing id gives null.
    etSearch = root.findViewById(R.id.etSearch);
    recyclerView = root.findViewById(R.id.recyclerView);
  }
}
