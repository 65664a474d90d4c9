/*
 * Wraps an inflated layout whose root must be a ConstraintLayout and keeps one dirty bit, whose
 * only effect is what hasPendingBindings reports. The public constructor maps the view tree and
 * the private one casts and untags the root. invalidateAll then sets the bit and schedules a pass,
 * and executeBindings clears it.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout that has only a root view and no bound expressions.
 */
public class ActivityCircleSelectorBindingImpl extends ActivityCircleSelectorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll lowers it to 1 before any pass
     * reads it.
     */
    private long dirtyBits = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCircleSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, which is the root itself. No views are looked up by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityCircleSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // bindings[0] is the root; the cast throws ClassCastException if the layout's root is any
        // other type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout carried for mapBindings, now that the view has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Nothing is bound, so a pass only clears the bits. That makes hasPendingBindings
            // return false until the next invalidateAll.
            this.dirtyBits = 0;
        }
    }

}
