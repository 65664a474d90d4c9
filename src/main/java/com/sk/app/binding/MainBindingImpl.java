/*
 * Concrete binding for the main screen, which declares no variables. It keeps no separate root
 * field: slot 0 of the mapped array, the root ConstraintLayout, is passed up as mainRoot.
 * Construction clears that view's tag, stores this binding as the root tag, sets the dirty flag
 * and requests a rebind. executeBindings only resets the flags.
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

import com.sk.app.ui.main.widget.TabLayout;
import com.zquanta.android.R;

public class MainBindingImpl extends MainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tabLayout maps to slot 1 and contentFrameLayout to slot 2, which matches the casts of
        // bindings[1] and bindings[2] below; slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.contentFrameLayout, 2);
    }
    private long mDirtyFlags = -1L;
    public MainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (TabLayout) bindings[1]
        );
        // mainRoot is assigned by the superclass constructor just above, so it is safe to
        // dereference by this point.
        this.mainRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only clears mDirtyFlags.
        requestRebind();
    }
}
