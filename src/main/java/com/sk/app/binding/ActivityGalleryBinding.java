/*
 * Abstract type that callers hold; ActivityGalleryBindingImpl supplies the root-only mapping and
 * the empty binding pass.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding that holds only the root and declares no views of its own.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
