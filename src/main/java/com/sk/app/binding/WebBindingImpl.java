/*
 * Concrete binding that resolves a toolbar, a frame layout and a progress bar from a layout by
 * view id and passes them to LoadingBinding's constructor. mapBindings fills a four-slot array
 * with the root at slot 0. The layout declares no variables, so its one dirty bit is set by
 * invalidateAll and cleared by executeBindings without updating any view.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public class WebBindingImpl extends LoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 plus the root at slot 0 give the array size of 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_web, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public WebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order rather than slot order: layout_web at slot 2,
        // progressbar at 3, toolbar at 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ProgressBar) bindings[3]
            , (SKToolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's binding tag served only to locate it; setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag and replaces the all-ones starting value, so hasPendingBindings
            // reports true until the first pass.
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
        // No observable fields are registered, so no change is reported.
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
            // Only clears the pending flag; no view depends on a variable here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
