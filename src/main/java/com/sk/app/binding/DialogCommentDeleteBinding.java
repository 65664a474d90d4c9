/*
 * Typed binding for the comment delete dialog layout: it exposes the cancel and delete text views
 * as public fields, and its static inflate methods resolve R.layout.dialog_comment_delete through
 * ViewDataBinding to produce an instance.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public abstract class DialogCommentDeleteBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView cancelText;
    public final android.widget.TextView deleteText;

    protected DialogCommentDeleteBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView cancelText, android.widget.TextView deleteText
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.cancelText = cancelText;
        this.deleteText = deleteText;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component, so callers
     * need not supply one.
     */
    public static DialogCommentDeleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static DialogCommentDeleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Returns the binding mapped to this layout, cast to this type; the view joins root only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment_delete, root, attachToRoot, bindingComponent);
    }
}
