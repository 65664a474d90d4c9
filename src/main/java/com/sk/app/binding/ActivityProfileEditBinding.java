/*
 * Abstract type that callers hold for this layout; it has no view fields, so its subclass passes
 * up only the root and a zero field count.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * R.layout.activity_profile_edit: a host for the profile edit navigation; only the root is bound.
 */
public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  protected ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
