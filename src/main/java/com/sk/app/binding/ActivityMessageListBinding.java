/*
 * Holds, as public final fields, the five views a list screen works with, so callers reach them
 * without findViewById; an Impl fills them from its mapped bindings array. The fields are set once
 * in the constructor and never change, so a binding always points at the views of the layout it
 * was created from.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sk.app.widget.EmptyLayout;
import com.sk.app.widget.NetworkErrorLayout;
import com.sk.app.widget.SKToolbar;

/**
 * Views shared by list pages: a toolbar over a swipe-to-refresh list, plus empty and network-error
 * layouts. No variables are bound.
 */
public abstract class ActivityMessageListBinding extends ViewDataBinding {
  /**
   * Filled from slot 4, the view with id empty_view.
   */
  public final EmptyLayout emptyLayout;

  public final NetworkErrorLayout networkErrorLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final SKToolbar toolbar;

  /**
   * Each view is stored once. Subclasses pass them already cast from their bindings array.
   */
  protected ActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyLayout emptyLayout,
      NetworkErrorLayout networkErrorLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, SKToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
