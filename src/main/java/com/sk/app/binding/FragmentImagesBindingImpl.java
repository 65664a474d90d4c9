/*
 * Maps the root, a toolbar and a list into a three-slot array and passes the two children to
 * FragmentImagesBinding. It binds no data. dirtyBits is its only state: invalidateAll sets it and
 * executeBindings clears it, both under this object's lock.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public class FragmentImagesBindingImpl extends FragmentImagesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // Slots are 0 root, 1 toolbar and 2 the list. The list's ID is plant_list while its field
        // is recyclerView; the slot number, not the name, links the two.
        sViewsWithIds.put(R.id.plant_list, 2);
    }
    /**
     * Starts as all ones, so a binding is already pending before the constructor's invalidateAll
     * runs.
     */
    private long dirtyBits = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: root, toolbar and list. The count must cover the highest slot number mapped
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows FragmentImagesBinding's constructor: the list comes first, then the
        // toolbar.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.sk.app.widget.SKToolbar) bindings[1]
            );
        // Slot 0 must be a ConstraintLayout, or the cast throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
            // No expressions are bound, so the pass only clears the pending bits.
            this.dirtyBits = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * Always false, because a local field count of 0 means nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
