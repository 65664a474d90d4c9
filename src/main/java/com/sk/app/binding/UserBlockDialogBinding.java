/*
 * Abstract binding for the user-block dialog layout, holding its three TextViews as fields. The
 * short inflate passes the default binding component to the long one, which inflates the layout
 * and returns its generated subclass.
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
 * The three choices of R.layout.dialog_user_block, in the order of their ids: block (cancelText),
 * cancel (messageText) and temp_block (titleText).
 */
public abstract class UserBlockDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive in field order and are stored as given; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected UserBlockDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static UserBlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_block, root, attachToRoot, component);
  }
}
