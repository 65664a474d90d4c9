/*
 * Maps the root, a toolbar, a pager and an IndicatorView into a four-slot array and passes the
 * three children to IndicatorPagerBinding. Nothing is bound from data. The dirty flag is the only
 * state that changes: invalidateAll sets it and executeBindings clears it, both under this
 * object's lock.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

/**
 * activity_gallery_preview: the toolbar, the image pager and its dot indicator.
 * No variables are bound, so executeBindings only clears the dirty flag.
 */
public class IndicatorPagerBindingImpl extends IndicatorPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these slots out of order. For example, the indicator in slot 3 is
        // passed first and the pager in slot 2 last.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public IndicatorPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids. Any new id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IndicatorPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the IndicatorPagerBinding constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (com.sk.app.widget.IndicatorView) bindings[3]
            , (com.sk.app.widget.SKToolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // The root must be a ConstraintLayout; any other type throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Also called at the end of the constructor, after all fields are set, so the scheduled pass
     * never finds them unset.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * With a local field count of 0 nothing registers for changes, so the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
