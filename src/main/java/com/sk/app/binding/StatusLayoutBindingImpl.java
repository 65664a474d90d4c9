/*
 * Binds the status screen. mapBindings fills a five-slot array: three slots by view id, and the
 * root and toolbar (slots 0 and 1) by their tags. The constructor wraps the ViewStub in a
 * ViewStubProxy before passing everything to StatusLayoutBinding. On a full invalidation,
 * executeBindings applies a status bar margin to the toolbar. If the stub has already been
 * inflated into its own binding, it also runs that binding's pending work, so both update in the
 * same pass.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public class StatusLayoutBindingImpl extends StatusLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed because the toolbar is found by its tag rather than its id. Slot
        // numbers must match the constructor's casts.
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.network_error_layout, 3);
        sViewsWithIds.put(R.id.deleted_layout, 4);
    }
    private long dirtyBits = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StatusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 root, 1 toolbar, 2 stub, 3 network error layout, 4 deleted layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StatusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (android.widget.TextView) bindings[4]
            , (com.sk.app.widget.NetworkErrorLayout) bindings[3]
            , (com.sk.app.widget.SKToolbar) bindings[1]
            );
        // Links the proxy to this binding, so that once the stub inflates, the inflated layout's
        // binding can be reached through getBinding.
        this.contentLayoutStub.setContainingBinding(this);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The toolbar has a binding expression, so mapBindings located it by its tag, and that tag
        // is cleared here just as the root's is.
        this.toolbar.setTag(null);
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
        long dirtyBits;
        synchronized(this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
        if ((dirtyBits & 0x1L) != 0) {
            // Bit 0x1 comes only from invalidateAll or the initial -1L, so the margin is applied
            // once per full invalidation.
            com.sk.app.image.ImageUtils.applyStatusBarMargin(this.toolbar, true);
        }
        // the stub's layout is bound only once it has been inflated
        if (contentLayoutStub.getBinding() != null) {
            // Runs the child binding's pending work now, inside this pass.
            ViewDataBinding.executeBindingsOn(contentLayoutStub.getBinding());
        }
    }

}
