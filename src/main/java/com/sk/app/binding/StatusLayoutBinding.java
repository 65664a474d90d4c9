/*
 * Holds a status screen's views in final public fields set by the protected constructor: a
 * ViewStubProxy for content inflated on demand, a TextView field named deletedLayout, a network
 * error layout, and a toolbar.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sk.app.widget.NetworkErrorLayout;
import com.sk.app.widget.SKToolbar;

public abstract class StatusLayoutBinding extends ViewDataBinding {
    /**
     * Wraps a ViewStub rather than a view, so the content exists only after the stub is inflated.
     * Check getBinding or the inflated view before using it.
     */
    public final ViewStubProxy contentLayoutStub;
    public final TextView deletedLayout;
    public final NetworkErrorLayout networkErrorLayout;
    public final SKToolbar toolbar;

    protected StatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewStubProxy contentLayoutStub
        , TextView deletedLayout
        , NetworkErrorLayout networkErrorLayout
        , SKToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayoutStub = contentLayoutStub;
        this.deletedLayout = deletedLayout;
        this.networkErrorLayout = networkErrorLayout;
        this.toolbar = toolbar;
    }

}
