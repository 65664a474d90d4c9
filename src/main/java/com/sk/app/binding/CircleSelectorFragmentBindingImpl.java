/*
 * Concrete binding for the circle selector layout, which declares no variables and observes no
 * fields. The public constructor asks ViewDataBinding.mapBindings to walk the inflated tree into a
 * four-slot array. Slot 0 is the root ConstraintLayout, and slots 1 to 3 hold the views whose ids
 * sViewsWithIds maps. The private constructor casts those slots into the superclass fields and
 * marks the binding dirty, so one rebind is scheduled. executeBindings only clears the flags, so a
 * rebind never changes a view.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public class CircleSelectorFragmentBindingImpl extends CircleSelectorFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.add_circle_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * -1L has all bits set, and invalidateAll later sets the value to 0x1L; any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    public CircleSelectorFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one root slot plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CircleSelectorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (SKToolbar) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * With no variables there is nothing to evaluate, so a rebind only marks the state clean.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
            return mDirtyFlags != 0;
        }
    }
    /**
     * Sets the single dirty bit and then calls requestRebind, which schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
