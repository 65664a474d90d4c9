/*
 * Holds typed references to the views of a circle screen: an empty layout, a network error layout,
 * a RecyclerView inside a SwipeRefreshLayout, and a toolbar. A concrete subclass locates these
 * views and passes them to the protected constructor, which stores each one in a final public
 * field. The static inflate methods create an instance through ViewDataBinding.inflateInternal,
 * which returns the binding the data binding library maps to the layout named in the call.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.EmptyLayout;
import com.zquanta.android.R;

public abstract class CircleFragmentBinding extends ViewDataBinding {
    public final com.sk.app.widget.EmptyLayout emptyLayout;
    public final com.sk.app.widget.NetworkErrorLayout networkErrorLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final com.sk.app.widget.SKToolbar toolbar;

    /**
     * The views arrive already located. _localFieldCount sizes the base class's table of observed
     * fields, and CircleFragmentBindingImpl passes 0.
     */
    protected CircleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyLayout emptyLayout, com.sk.app.widget.NetworkErrorLayout networkErrorLayout, androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, com.sk.app.widget.SKToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.networkErrorLayout = networkErrorLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    /**
     * Supplies DataBindingUtil's default component, so callers without their own
     * DataBindingComponent can still inflate. With attachToParent true, the root is added to
     * container.
     */
    public static CircleFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Forwards the component as given; the three-argument overload delegates here.
     */
    @Deprecated
    public static CircleFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup container, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle, container, attachToParent, component);
    }

}
