/*
 * Abstract data-binding class holding the main screen's root ConstraintLayout, its content frame
 * and the app's own TabLayout widget. It offers no static inflate method, so instances come only
 * from a subclass constructor such as MainBindingImpl's.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sk.app.ui.main.widget.TabLayout;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final TabLayout tabLayout;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainRoot, FrameLayout contentFrameLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRoot = mainRoot;
    this.contentFrameLayout = contentFrameLayout;
    this.tabLayout = tabLayout;
  }
}
