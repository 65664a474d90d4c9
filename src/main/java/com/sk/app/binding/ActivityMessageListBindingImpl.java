/*
 * Connects the layout to the data binding runtime. mapBindings walks the inflated tree once,
 * placing the root at slot 0 and each view whose id is in sViewsWithIds at its slot, and the
 * private constructor casts those slots into the base class fields. After that the binding tracks
 * only one dirty bit: invalidateAll raises it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public class ActivityMessageListBindingImpl extends ActivityMessageListBinding  {

    /**
     * No included layouts are bound, so mapBindings gets null here and works only from ids and
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots index the bindings array. Slot 0 is the root ConstraintLayout, so the ids use 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.network_error_layout, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMessageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. A mismatch fails with
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.sk.app.widget.EmptyLayout) bindings[4]
            , (com.sk.app.widget.NetworkErrorLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.sk.app.widget.SKToolbar) bindings[1]
            );
        // The root sits in slot 0 and is held privately; no public field exposes it beyond
        // getRoot.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        // Leaves one dirty bit set, so hasPendingBindings stays true until the first pass.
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the binding passes 0 as its local field count and
        // observes nothing, so any id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound here, so a pass only clears the dirty bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
