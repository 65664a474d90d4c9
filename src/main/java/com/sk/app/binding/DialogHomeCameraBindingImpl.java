/*
 * Binds the home camera dialog. mapBindings collects the root FrameLayout and seven views by id
 * into eight slots, and the constructor reorders them into the base class's parameter order. No
 * variable or observable is bound, so this binding never writes a view. Its only state is
 * mDirtyFlags, which invalidateAll sets to 0x1 and executeBindings zeroes. Any id added to the map
 * needs a matching slot count and constructor argument.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public class DialogHomeCameraBindingImpl extends DialogHomeCameraBinding  {

    /**
     * No layouts are included, so mapBindings gets no include info.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 7 index the bindings array. Slot 0 is the root FrameLayout kept in mboundView0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gallery_layout, 1);
        sViewsWithIds.put(R.id.gallery_image, 2);
        sViewsWithIds.put(R.id.circle_text, 3);
        sViewsWithIds.put(R.id.camera_layout, 4);
        sViewsWithIds.put(R.id.wx_image, 5);
        sViewsWithIds.put(R.id.wx_text, 6);
        sViewsWithIds.put(R.id.button, 7);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public DialogHomeCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogHomeCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, the Button
        // from slot 7 comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call replaces the all-ones start value of mDirtyFlags with
                // this single bit. That start value is declared at the end of the class, and its
                // initializer has already run by then.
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
            // The lock matches the writers in invalidateAll and executeBindings, so the 64-bit
            // flag is never read half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag changes, because no view depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
