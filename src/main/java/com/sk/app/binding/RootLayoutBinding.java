/*
 * Base binding for a layout with no mapped views; it only passes the binding component, root and
 * field count to ViewDataBinding.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * generate from .xml
 */
public abstract class RootLayoutBinding extends ViewDataBinding {
  protected RootLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
