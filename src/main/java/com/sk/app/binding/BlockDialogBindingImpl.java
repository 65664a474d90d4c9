/*
 * Binds a dialog layout with a frame root and three text views to its superclass fields. The
 * layout has no variables or observed data, so a binding pass only clears a dirty flag. The public
 * constructor has the library collect the views. The private one hands them on and registers the
 * binding on the root, then invalidateAll schedules a first pass that executeBindings completes.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public class BlockDialogBindingImpl extends UserBlockDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array that mapBindings fills, and slot 0 is kept for the
        // root, so three ids plus the root give the count 4 passed below.
        sViewsWithIds.put(R.id.temp_block, 1);
        sViewsWithIds.put(R.id.block, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }

    public BlockDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private BlockDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order: slot 2 (block) first, then
        // 3 (cancel), then 1 (temp_block).
        super(bindingComponent, view, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        mDirtyFlags = -1;
        rootLayout = (FrameLayout) bindings[0];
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
}
