/*
 * Binds the circle screen. During construction a single mapBindings walk fills a six-slot array,
 * with the root at slot 0 and the five id-mapped views at slots 1 to 5, and those views are handed
 * to CircleFragmentBinding. The layout declares no variables and observes no fields, so its only
 * binding work is applying status bar padding to the root when a full invalidation is pending.
 * dirtyBits is guarded by the instance lock and carries that pending work from invalidateAll to
 * executeBindings.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public class CircleFragmentBindingImpl extends CircleFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and the slot numbers must match the
        // casts in the private constructor. For example, R.id.empty_view goes to slot 4, and
        // bindings[4] is cast to EmptyLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.network_error_layout, 5);
    }
    /**
     * Starts with all bits set so the binding reports pending work even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long dirtyBits = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CircleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: slot 0 for the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CircleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sk.app.widget.EmptyLayout) bindings[4]
            , (com.sk.app.widget.NetworkErrorLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.sk.app.widget.SKToolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings, before setRootTag attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the padding is applied on the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyBits != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyBits;
        // Copies and clears the flags under the lock, so an invalidateAll that arrives during the
        // work below schedules a fresh pass instead of being lost.
        synchronized(this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
        // Bit 0x1 comes only from invalidateAll or the initial -1L, so the padding runs once per
        // full invalidation rather than on every rebind.
        if ((dirtyBits & 0x1L) != 0) {
            com.sk.app.image.ImageUtils.applyStatusBarPadding(this.rootLayout, true);
        }
    }

}
