/*
 * Gives typed access to five views of R.layout.fragment_home: an EmptyLayout, a
 * NetworkErrorLayout, a TimelineRecyclerView, a TimelineSwipeRefreshLayout and a TextView. It also
 * builds instances from that layout. The abstract class only stores the views, while
 * FragmentHomeBindingImpl maps the inflated tree, fills the constructor and adds the binding
 * logic. Both inflate methods end in ViewDataBinding.inflateInternal, and the shorter one supplies
 * the default binding component.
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

import com.sk.app.widget.EmptyLayout;
import com.sk.app.widget.NetworkErrorLayout;
import com.sk.app.widget.TimelineRecyclerView;
import com.sk.app.widget.TimelineSwipeRefreshLayout;
import com.zquanta.android.R;

/**
 * generate from .xml
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final NetworkErrorLayout networkErrorLayout;

  @NonNull
  public final TimelineRecyclerView recyclerView;

  @NonNull
  public final TimelineSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  /**
   * The view arguments must come in this order, because the subclass casts each bindings slot to
   * the matching parameter type. A slot passed to the wrong parameter fails with
   * ClassCastException during construction.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, NetworkErrorLayout networkErrorLayout,
      TimelineRecyclerView recyclerView, TimelineSwipeRefreshLayout refreshLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(), which is null unless a default
    // component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home and returns it typed as this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }
}
