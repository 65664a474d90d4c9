/*
 * Fills the privacy binding from an inflated view tree. Seven view ids get slots 1 to 7,
 * mapBindings collects those views plus the root in slot 0, and the private constructor casts them
 * into the superclass in its parameter order. The layout has no variables or observed fields, so
 * the only state is mDirtyFlags, where any nonzero value means a pass is pending. invalidateAll
 * sets it and schedules a rebind, and executeBindings resets it to zero.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public class PrivacyBindingImpl extends PrivacyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edit_layout, 2);
        sViewsWithIds.put(R.id.verify_checkbox, 3);
        sViewsWithIds.put(R.id.privacy_layout, 4);
        sViewsWithIds.put(R.id.story_checkbox, 5);
        sViewsWithIds.put(R.id.stranger_layout, 6);
        sViewsWithIds.put(R.id.stranger_checkbox, 7);
    }

    public PrivacyBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 8 is the seven mapped ids plus the root, and it must grow with any id added
        // above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private PrivacyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (CheckBox) bindings[5]
                , (CheckBox) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (SKToolbar) bindings[1]
                , (CheckBox) bindings[3]
        );
        mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's inflation tag is cleared before setRootTag attaches this binding to the view.
        // invalidateAll comes last, so the first pass is requested only after every field is set.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
