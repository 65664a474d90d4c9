/*
 * Holds a SwipeRefreshLayout, toolbar and VerticalViewPager from a layout as public final fields;
 * the constructor stores them and passes the rest to ViewDataBinding.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sk.app.ui.timeline.home.widget.VerticalViewPager;
import com.sk.app.widget.SKToolbar;

public abstract class RefreshPagerBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final SKToolbar toolbar;
    public final VerticalViewPager verticalViewPager;

    /**
     * Subclasses pass refreshLayout, toolbar and verticalViewPager in exactly this order.
     */
    protected RefreshPagerBinding(Object component, View view, int localFieldCount, SwipeRefreshLayout refreshLayout, SKToolbar toolbar, VerticalViewPager verticalViewPager) {
        super(component, view, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.verticalViewPager = verticalViewPager;
    }
}
