/*
 * Binds the invite share dialog. mapBindings fills six slots with the root and five views, and the
 * constructor passes all six to InviteShareDialogBinding, with the root from slot 0 as the first
 * argument. No data is bound. Construction and invalidateAll set the dirty flag to 0x1, and
 * executeBindings clears it.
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
 * dialog_invite_share: the root container is itself a field (container), slot 0.
 * No variables are bound, so executeBindings only clears the dirty flag.
 */
public class DialogInviteShareBindingImpl extends InviteShareDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.desc_text, 4);
        sViewsWithIds.put(R.id.close_image, 5);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogInviteShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2 and 5 are both ImageViews, and slots 3 and 4 are both TextViews. A swapped index
     * would therefore compile and bind the wrong view.
     */
    private DialogInviteShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the InviteShareDialogBinding constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // There is no separate root field, so the root's tag is cleared through container, which
        // holds slot 0.
        this.container.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // There is a single flag, so assignment is enough.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The long flag is read under the same lock that the writers use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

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
