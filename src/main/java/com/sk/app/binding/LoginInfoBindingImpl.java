/*
 * Builds the login info binding: mapBindings resolves the ten id'd views and the root into an
 * eleven-slot array, which is then handed to the LoginInfoBinding constructor. Construction clears
 * the root's tag, tags the root with this binding and calls invalidateAll, which sets one dirty
 * bit and schedules the first pass. hasPendingBindings reports that bit until executeBindings
 * zeroes it. setVariable and onFieldChange accept nothing, so nothing in this class except
 * invalidateAll schedules a pass.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

/**
 * Binds the profile edit layout's ten views by id. The layout binds no variables, so a rebind pass
 * only clears the dirty flag.
 */
public class LoginInfoBindingImpl extends LoginInfoBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the array returned by mapBindings. Slot 0 is the root, so ids
        // take 1 to 10 and the size passed below must be 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.image_button, 2);
        sViewsWithIds.put(R.id.nick_layout, 3);
        sViewsWithIds.put(R.id.nick_label, 4);
        sViewsWithIds.put(R.id.nick_edit, 5);
        sViewsWithIds.put(R.id.sex_layout, 6);
        sViewsWithIds.put(R.id.sex_label, 7);
        sViewsWithIds.put(R.id.male_radiobutton, 8);
        sViewsWithIds.put(R.id.female_radiobutton, 9);
        sViewsWithIds.put(R.id.button, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array is filled before the private constructor runs, so super receives views that
        // are already resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order. Slots of the same view
        // type, such as 8 and 9, would swap without a compile error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Slot 0 is the layout root itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag only let mapBindings locate the root; clearing it frees the tag for other use.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing here is bound to a variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * No observable field is registered, since the local field count passed to super is 0;
     * returning false schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
