/*
 * Binds the circle settings screen. mapBindings fills thirteen slots from the root and the twelve
 * ids, and the constructor hands twelve of them to CircleSettingFragmentBinding in that class's
 * parameter order. No variable or observable field is bound. The only state is mDirtyFlags, which
 * invalidateAll sets to 0x1 and executeBindings clears, so this binding never writes a view.
 * Adding an id means updating the map, the slot count of 13 and the argument list together.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

/**
 * Binds the circle settings screen. It maps twelve views by id and binds no expressions.
 */
public class CircleSettingsBindingImpl extends CircleSettingFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each value is a slot index into the array that mapBindings returns. The values 1 to 12 must
     * stay distinct and below the slot count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.image_button, 3);
        sViewsWithIds.put(R.id.name_layout, 4);
        sViewsWithIds.put(R.id.name_text, 5);
        sViewsWithIds.put(R.id.desc_layout, 6);
        sViewsWithIds.put(R.id.desc_label, 7);
        sViewsWithIds.put(R.id.desc_text, 8);
        sViewsWithIds.put(R.id.invite_layout, 9);
        sViewsWithIds.put(R.id.invite_checkbox, 10);
        sViewsWithIds.put(R.id.admin_layout, 11);
        sViewsWithIds.put(R.id.test_layout, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CircleSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: index 0 for the root ConstraintLayout plus ids 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CircleSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here is positional: slot 11 comes first and the toolbar from slot 1 comes last.
        // Changing a slot number in the map means changing the matching index here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.sk.app.widget.SKToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has located it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run before this body, including the all-ones mDirtyFlags
        // declared at the end of the class, so this call replaces that value with 0x1 and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, because 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the single bit invalidateAll leaves until the first
     * pass.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock that invalidateAll and executeBindings write under, so the
        // 64-bit flag is never seen half-written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no local field is observed, so every change reports
        // false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
