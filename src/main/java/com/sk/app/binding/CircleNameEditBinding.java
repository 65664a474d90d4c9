/*
 * Declares the two views of the circle name screen that callers reach directly, and gives static
 * inflate helpers that return the concrete binding built for the fragment_circle_name_edit layout.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

/**
 * R.layout.fragment_circle_name_edit: the circle name EditText under the toolbar.
 */
public abstract class CircleNameEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText nickEdit;

  @NonNull
  public final SKToolbar toolbar;

  /**
   * A subclass passes the EditText before the toolbar, whatever their slot numbers in the layout
   * map.
   */
  protected CircleNameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nickEdit, SKToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickEdit = nickEdit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CircleNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the concrete binding for this layout id. attachToRoot behaves as it
    // does in LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_name_edit, root, attachToRoot, component);
  }
}
