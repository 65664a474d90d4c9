/*
 * Holds the views of a user timeline list (an empty layout, a loading view, a network error
 * layout, and a RecyclerView inside a SwipeRefreshLayout) in final public fields set by the
 * protected constructor. The static inflate methods build an instance from the layout named in the
 * call through ViewDataBinding.inflateInternal. The three-argument form supplies DataBindingUtil's
 * default component.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public abstract class UserTimelineBinding extends ViewDataBinding {
    public final com.sk.app.widget.EmptyLayout emptyLayout;
    /**
     * Typed as a plain View, so only View methods are available here without a cast.
     */
    public final android.view.View loadingView;
    public final com.sk.app.widget.NetworkErrorLayout networkErrorLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * Arguments follow the field order. UserTimelineBindingImpl passes 0 for _localFieldCount
     * because it observes no fields.
     */
    protected UserTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sk.app.widget.EmptyLayout emptyLayout, View loadingView, com.sk.app.widget.NetworkErrorLayout networkErrorLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.loadingView = loadingView;
        this.networkErrorLayout = networkErrorLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public static UserTimelineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Forwards the caller's component as given; the three-argument overload delegates here.
     */
    @Deprecated
    public static UserTimelineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup container, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_timeline, container, attachToParent, component);
    }

}
