/*
 * Binds the invite share dialog layout, dialog_invite_share, exposing its frame container, content
 * layout, icon, title, description and close image as final fields. The static inflate overloads
 * are the entry points. The three-argument form supplies DataBindingUtil's default component and
 * forwards to the deprecated four-argument form, which inflates the layout.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public abstract class InviteShareDialogBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView iconImage;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final ImageView closeImage;

  public final TextView descText;

  /**
   * Keeps each of the six views after the base class records the component, root and local field
   * count.
   */
  protected InviteShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container,
      ImageView iconImage, TextView titleText, ConstraintLayout contentLayout, ImageView closeImage, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.descText = descText;
  }

  /**
   * Preferred entry point; it fills in the default binding component and delegates.
   */
  public static InviteShareDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the three-argument overload still routes through it; only here can a caller
   * pass its own component.
   */
  @Deprecated
  public static InviteShareDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates dialog_invite_share into root, or only against it when attachToRoot is false, and
    // returns the binding.
    return ViewDataBinding.<InviteShareDialogBinding>inflateInternal(inflater, R.layout.dialog_invite_share, root, attachToRoot, component);
  }
}
