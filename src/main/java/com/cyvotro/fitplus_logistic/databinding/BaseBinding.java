/*
 * Gives the layout bindings a ViewDataBinding that tracks no fields and accepts no variables.
 */
package com.cyvotro.fitplus_logistic.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in place of the data binding compiler's output: the layouts bind no variables,
 * so each binding only holds its views.
 */
public abstract class BaseBinding extends ViewDataBinding {

  protected BaseBinding(DataBindingComponent component, View root) {
    // Zero local fields means no observable is ever watched. setRootTag lets
    // DataBindingUtil.getBinding(root) find this binding later.
    super(component, root, 0);
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // false tells callers that no variable is accepted.
    return false;
  }
}
