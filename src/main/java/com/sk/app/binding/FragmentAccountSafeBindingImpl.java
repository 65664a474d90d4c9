/*
 * Concrete binding for a layout with no variables. The public constructor lets mapBindings collect
 * the root, toolbar and clear_layout into a three-slot array, and the private constructor casts
 * those slots into the parent's fields. invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear one dirty flag, since nothing is bound.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public class FragmentAccountSafeBindingImpl extends FragmentAccountSafeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's value is its slot in the bindings array; slot 0 belongs to the root, so ids start
     * at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.clear_layout, 2);
    }

    public FragmentAccountSafeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 3 is the root plus the two mapped ids; it must stay one above the highest slot in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAccountSafeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[2], (SKToolbar) bindings[1]);
        // -1 marks everything dirty until invalidateAll stores 1; in both states
        // hasPendingBindings returns true.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
