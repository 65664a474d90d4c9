package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

/**
 * Binding for fragment_account_safe, exposing the toolbar and the clear layout.
 */
public abstract class FragmentAccountSafeBinding extends ViewDataBinding {
    public final ConstraintLayout clearLayout;
    public final SKToolbar toolbar;

    protected FragmentAccountSafeBinding(Object component, View view, int i, ConstraintLayout constraintLayout, SKToolbar sKToolbar) {
        super(component, view, i);
        this.clearLayout = constraintLayout;
        this.toolbar = sKToolbar;
    }

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static FragmentAccountSafeBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountSafeBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object component) {
        // The cast holds only while fragment_account_safe is a data binding layout of this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_safe, viewGroup, z, component);
    }
}
