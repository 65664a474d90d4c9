/*
 * Abstract data-binding class for the mine fragment layout. It holds final references to the
 * avatar, icon and setting images, the title text, a Material TabLayout, the root layout and a
 * ViewPager. The static inflate methods inflate R.layout.fragment_mine through
 * ViewDataBinding.inflateInternal, and the three-argument form adds DataBindingUtil's default
 * component. A subclass passes the views in through the protected constructor.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zquanta.android.R;

public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView settingImage;

  /**
   * This is the Material tabs widget, not the com.sk.app.ui.main.widget.TabLayout that MainBinding
   * uses.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * avatarImage, iconImage and settingImage are all ImageViews, so the argument order alone
   * decides which view each field holds.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView titleText, ImageView iconImage, ImageView settingImage,
      TabLayout tabLayout, ConstraintLayout rootLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.settingImage = settingImage;
    this.tabLayout = tabLayout;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A caller that needs a custom component must use the deprecated overload directly.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }
}
