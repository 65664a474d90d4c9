/*
 * Declares the privacy layout's views in final fields set once by the constructor: three
 * constraint layouts, three checkboxes and an SKToolbar. The inflate methods load
 * R.layout.fragment_privacy through the data binding library, which creates the concrete binding
 * for the layout and fills these fields.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public abstract class PrivacyBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout editLayout;
    @NonNull
    public final ConstraintLayout privacyLayout;
    @NonNull
    public final CheckBox storyCheckbox;
    @NonNull
    public final CheckBox strangerCheckbox;
    @NonNull
    public final ConstraintLayout strangerLayout;
    @NonNull
    public final SKToolbar toolbar;
    @NonNull
    public final CheckBox verifyCheckbox;

    /**
     * Parameters come in the fields' alphabetical order, and an implementation must cast and pass
     * its mapped views in exactly that order. _localFieldCount is the number of observed fields,
     * which PrivacyBindingImpl passes as zero.
     */
    protected PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout editLayout, ConstraintLayout privacyLayout, CheckBox storyCheckbox, CheckBox strangerCheckbox, ConstraintLayout strangerLayout, SKToolbar toolbar, CheckBox verifyCheckbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editLayout = editLayout;
        this.privacyLayout = privacyLayout;
        this.storyCheckbox = storyCheckbox;
        this.strangerCheckbox = strangerCheckbox;
        this.strangerLayout = strangerLayout;
        this.toolbar = toolbar;
        this.verifyCheckbox = verifyCheckbox;
    }

    @NonNull
    public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the library's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
    }
}
