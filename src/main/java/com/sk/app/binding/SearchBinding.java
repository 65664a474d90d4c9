/*
 * Base binding for the activity_location layout with no view fields; subclasses pass only the
 * component, the root and the field count.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * R.layout.activity_location: only the root is bound.
 */
public abstract class SearchBinding extends ViewDataBinding {
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
