/*
 * Typed binding for the circle nickname edit screen: it keeps the nickname EditText and the
 * SKToolbar as public fields, and its static inflate methods build an instance from
 * R.layout.fragment_circle_nickname_edit through ViewDataBinding.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public abstract class FragmentCircleNicknameEditBinding extends ViewDataBinding {

    // views
    public final android.widget.EditText nickEdit;
    public final com.sk.app.widget.SKToolbar toolbar;

    protected FragmentCircleNicknameEditBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText nickEdit, com.sk.app.widget.SKToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.nickEdit = nickEdit;
        this.toolbar = toolbar;
    }

    /**
     * Supplies DataBindingUtil's default component to the four-argument overload.
     */
    public static FragmentCircleNicknameEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentCircleNicknameEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Returns the binding registered for this layout, cast to this type; root receives the
        // view only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_nickname_edit, root, attachToRoot, bindingComponent);
    }
}
