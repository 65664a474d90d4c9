/*
 * Abstract binding whose three text fields let a caller wire up the choices of a gender dialog.
 * inflate inflates R.layout.dialog_profile_gender through ViewDataBinding.inflateInternal and
 * returns the binding registered for that layout. The constructor only stores the views passed to
 * it.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

/**
 * The three choices of R.layout.dialog_profile_gender: male, female and cancel.
 */
public abstract class GenderDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final TextView maleText;

  /**
   * Subclasses must pass cancel, female and male in this order. All three are TextView, so a swap
   * would compile and run but would give the fields the wrong views.
   */
  protected GenderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView femaleText, TextView maleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.femaleText = femaleText;
    this.maleText = maleText;
  }

  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_profile_gender, root, attachToRoot, component);
  }
}
