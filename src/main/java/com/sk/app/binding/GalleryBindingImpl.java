/*
 * Fills the gallery binding's fields from an inflated view tree and keeps the dirty-flag state the
 * data binding library checks. Ten view ids are mapped to array slots, and the public constructor
 * has the library collect the matching views. The private constructor casts them into the
 * superclass, clears the root tag and registers itself on the view. With no variables or observed
 * fields, executeBindings only marks the binding clean.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zquanta.android.R;

public class GalleryBindingImpl extends GalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 are taken here and slot 0 is the root, which is why mapBindings below asks
        // for 11 entries. A new view id needs the next slot and a larger count.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.title_button, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.preview_button, 6);
        sViewsWithIds.put(R.id.next_button, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.folder_layout, 9);
        sViewsWithIds.put(R.id.folder_recyclerView, 10);
    }

    public GalleryBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private GalleryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so the slots jump
        // around: bindings[5] from bottom_layout comes first and bindings[1] from toolbar_layout
        // comes last.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[9]
                , (RecyclerView ) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
        );
        mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's inflation tag is cleared before setRootTag attaches this binding to the view,
        // so the binding can later be found from it.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
