/*
 * Concrete binding for the comment delete dialog: mapBindings scans the inflated tree into a
 * three-slot array, and the private constructor passes slots 2 and 1 to the superclass as the
 * cancel and delete views, then marks the layout dirty. With no variables or observed fields, the
 * dirty flag only records whether the first bind is still due.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public class DialogCommentDeleteBindingImpl extends DialogCommentDeleteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are array slots; slot 0 is kept for the root, so the two
        // ids take 1 and 2.
        sViewsWithIds.put(R.id.delete, 1);
        sViewsWithIds.put(R.id.cancel, 2);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    public DialogCommentDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogCommentDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Java runs the mDirtyFlags initialiser before this body, so its all-ones value is
        // replaced here by 0x1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this layout uses; it keeps hasPendingBindings true until
                // executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is all a bind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
