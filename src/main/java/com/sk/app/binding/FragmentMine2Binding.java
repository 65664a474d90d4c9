/*
 * Abstract binding for a profile layout that exposes an app bar, a header image and text, a
 * settings image, tabs, a toolbar and a pager as final fields. Callers create it through the
 * static inflate methods, which inflate R.layout.fragment_mine_2 through
 * ViewDataBinding.inflateInternal. The protected constructor only stores the views that a subclass
 * passes in.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

/**
 * R.layout.fragment_mine_2: collapsing profile header with tabs and pager.
 */
public abstract class FragmentMine2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView headText;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SKToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A subclass must pass its array slots in this parameter order. ImageView appears twice, so
   * swapping headImage and settingImage would not be caught by the compiler.
   */
  protected FragmentMine2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      ImageView headImage,
      TextView headText,
      ImageView settingImage,
      TabLayout tabLayout,
      SKToolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.headImage = headImage;
    this.headText = headText;
    this.settingImage = settingImage;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless one was set.
   */
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. If root is null, attachToRoot has
   * no effect.
   */
  @NonNull
  @Deprecated
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic result is inferred as FragmentMine2Binding, so a layout mapped to another
    // binding class would throw ClassCastException here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_2, root, attachToRoot, component);
  }
}
