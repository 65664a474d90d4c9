/*
 * Abstract data-binding class for the circle setting fragment layout. It exposes twelve non-null
 * view references (five ConstraintLayouts, three TextViews, two ImageViews, a CheckBox and the
 * toolbar), which a subclass fills in through the protected constructor. The three-argument
 * inflate adds DataBindingUtil's default component before delegating. The four-argument inflate
 * hands R.layout.fragment_circle_setting to ViewDataBinding.inflateInternal and returns the
 * resulting binding.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public abstract class CircleSettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SKToolbar toolbar;

  /**
   * Arguments are assigned by position, so a subclass must pass the views in exactly this order.
   * Because five arguments are ConstraintLayouts and three are TextViews, a swapped pair still
   * compiles but leaves a field holding the wrong view.
   */
  protected CircleSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView nameText, ConstraintLayout contentLayout,
      TextView summaryText, ImageView iconImage, ImageView arrowImage, CheckBox selectCheckBox,
      ConstraintLayout switchLayout, ConstraintLayout footerLayout, TextView actionText,
      ConstraintLayout bottomLayout, SKToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.summaryText = summaryText;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.selectCheckBox = selectCheckBox;
    this.switchLayout = switchLayout;
    this.footerLayout = footerLayout;
    this.actionText = actionText;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CircleSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as a plain Object, and root and attachToRoot pass through to
   * inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static CircleSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_setting, root, attachToRoot, component);
  }
}
