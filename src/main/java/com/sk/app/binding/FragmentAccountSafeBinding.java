/*
 * Typed handle for the fragment_account_safe layout: the static inflate methods inflate it through
 * ViewDataBinding, and the constructor keeps the toolbar and a ConstraintLayout as public final
 * fields for callers to use directly.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public abstract class FragmentAccountSafeBinding extends ViewDataBinding {
    public final ConstraintLayout clearLayout;
    public final SKToolbar toolbar;

    protected FragmentAccountSafeBinding(Object component, View view, int localFieldCount, ConstraintLayout clearLayout, SKToolbar toolbar) {
        super(component, view, localFieldCount);
        this.clearLayout = clearLayout;
        this.toolbar = toolbar;
    }

    /**
     * Passes DataBindingUtil's default component, so callers need not supply one.
     */
    public static FragmentAccountSafeBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountSafeBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to viewGroup; the result is cast
        // to this abstract type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_safe, viewGroup, attachToRoot, component);
    }
}
