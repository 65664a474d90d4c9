/*
 * Concrete binding for a gallery cell. The constructor maps three tagged slots, clears their tags
 * and invalidates. setItem, or setVariable with id 7, stores the ImageItem, sets bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags, then loads the item's path
 * into the image when either bit is set.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * list_item_gallery: one picture of the grid and its selection badge (set by the adapter).
 */
public class ListItemGalleryBindingImpl extends ListItemGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ListItemGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the image at 1 and the title text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit here, and 0x1 belongs to the item.
            mDirtyFlags = 0x2L;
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
    public void setItem(@Nullable com.sk.app.ui.gallery.gallery.ImageItem item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, which the 0x3 mask in executeBindings picks up.
            mDirtyFlags |= 0x1L;
        }
        // 7 is the binding id of the item variable, the same id setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            // A value passed with id 7 is cast to ImageItem, so an object of another type throws
            // ClassCastException.
            setItem((com.sk.app.ui.gallery.gallery.ImageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sk.app.ui.gallery.gallery.ImageItem item = this.item;
        String path = null;
        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the image
        // reloads. After invalidateAll the flags are 0x2, which also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                path = item.path;
            }
            // When the item is null, path stays null and loadImage is still called with it.
            com.sk.app.image.ImageUtils.loadImage(this.image, path);
        }
    }
    // dirty flag: 0x1 item, 0x2 invalidate all
}
