/*
 * Base type for a binding that exposes no views or variables, so callers get only what
 * ViewDataBinding itself offers, such as getRoot.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * generate from .xml
 */
public abstract class ActivityCircleSelectorBinding extends ViewDataBinding {
  /**
   * Binds no views of its own; only the root is passed on.
   */
  protected ActivityCircleSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
