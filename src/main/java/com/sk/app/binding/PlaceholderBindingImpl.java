/*
 * Concrete binding for a layout whose only mapped view is its root: mapBindings fills a single
 * slot, the constructor takes that ConstraintLayout as the root, and invalidateAll marks it dirty.
 * No variables or observables exist, so binding only clears the flag.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PlaceholderBindingImpl extends PlaceholderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null map means no child ids are looked up, leaving only slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, for the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones initialiser value is replaced with 0x1 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flag only stops hasPendingBindings reporting true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
