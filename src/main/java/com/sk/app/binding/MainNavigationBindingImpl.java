/*
 * Binds the main navigation layout: a root ConstraintLayout, two FrameLayouts, a
 * BottomNavigationView, a cover LinearLayout and a camera ImageView. The constructor maps those
 * five ids plus the root into a six-slot array, hands the views to MainNavigationBinding and
 * schedules one pass. A pass only clears mDirtyFlags, because setVariable and onFieldChange accept
 * nothing.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public class MainNavigationBindingImpl extends MainNavigationBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is the root, so the ids start
     * at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.nav_view, 2);
        sViewsWithIds.put(R.id.cover_layout, 3);
        sViewsWithIds.put(R.id.imageCamera, 4);
        sViewsWithIds.put(R.id.contentFrameLayout, 5);
    }

    public MainNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order is bottom_layout (1), the root (0), contentFrameLayout (5),
        // cover_layout (3), imageCamera (4), nav_view (2). The two FrameLayout slots, 1 and 5,
        // would swap silently if reordered.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            );
        // rootLayout is slot 0, the root view itself. Its tag is cleared once mapBindings has
        // located it.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        setRootTag(root);
        // Leaves only the 0x1 bit set, so the first pass is scheduled and hasPendingBindings
        // reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because one bit is all the layout uses.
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
        // The switch has no cases because no observable field is registered; every change report
        // returns false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This layout binds no expressions, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
