/*
 * Base binding for the circle member dialog. It declares no view fields, so callers reach the
 * layout only through the root.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * R.layout.dialog_circle_member: only the root is bound.
 */
public abstract class DialogCircleMemberBinding extends ViewDataBinding {
  protected DialogCircleMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
