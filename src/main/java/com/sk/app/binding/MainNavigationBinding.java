/*
 * Abstract data-binding class for a navigation layout. It holds final references to a fragment
 * container, a root layout, a content frame, a tab bar container, a navigation icon and a Material
 * BottomNavigationView. It has no inflate method and only a protected constructor, so it is usable
 * only through a subclass that supplies the views in constructor order.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout tabBarContainer;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * fragmentContainer and contentFrame are both FrameLayouts, so only the argument order keeps the
   * two apart.
   */
  protected MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ConstraintLayout rootLayout, FrameLayout contentFrame,
      LinearLayout tabBarContainer, ImageView navIcon, BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.tabBarContainer = tabBarContainer;
    this.navIcon = navIcon;
    this.bottomNavigation = bottomNavigation;
  }
}
