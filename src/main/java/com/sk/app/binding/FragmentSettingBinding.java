/*
 * Gives typed access to the settings layout's views: six ConstraintLayouts, two TextViews and an
 * SKToolbar. It also builds instances from R.layout.fragment_setting. The abstract class only
 * stores the views, while FragmentSettingBindingImpl maps the inflated tree and fills the
 * constructor. Both inflate methods end in ViewDataBinding.inflateInternal, and the shorter one
 * passes the default binding component.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

/**
 * generate from .xml
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountSafeLayout;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final ConstraintLayout policyLayout;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final SKToolbar toolbar;

  @NonNull
  public final ConstraintLayout upgradeLayout;

  @NonNull
  public final TextView versionText;

  /**
   * Parameters are in alphabetical field order, not layout order. The subclass must pass each
   * bindings slot to its matching parameter: a wrong type fails the cast, and two
   * ConstraintLayouts passed the wrong way round would be silently swapped.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountSafeLayout, ConstraintLayout editLayout, TextView exitButton,
      ConstraintLayout feedbackLayout, ConstraintLayout policyLayout,
      ConstraintLayout privacyLayout, SKToolbar toolbar, ConstraintLayout upgradeLayout,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSafeLayout = accountSafeLayout;
    this.editLayout = editLayout;
    this.exitButton = exitButton;
    this.feedbackLayout = feedbackLayout;
    this.policyLayout = policyLayout;
    this.privacyLayout = privacyLayout;
    this.toolbar = toolbar;
    this.upgradeLayout = upgradeLayout;
    this.versionText = versionText;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(), which is null unless a default was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_setting and returns it typed as this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }
}
