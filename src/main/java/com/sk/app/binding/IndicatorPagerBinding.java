/*
 * Gives typed access to an indicator view, a toolbar and a view pager on one screen. It declares
 * no inflate method, so instances come from a concrete subclass that passes the three views to the
 * constructor in that order.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sk.app.widget.IndicatorView;
import com.sk.app.widget.SKToolbar;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final SKToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  protected IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView indicator, SKToolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
