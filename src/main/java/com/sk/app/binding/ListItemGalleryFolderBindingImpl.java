/*
 * Pushes a GalleryFolder's path and display name into the image and title views, and sets the
 * click listener on the root layout. Setters and invalidateAll record pending work as dirty bits
 * under the object lock and request a rebind. executeBindings later takes and clears the bits in
 * one locked step and applies only the groups whose masks they hit. The constructor locates the
 * three views, clears their tags and forces a first full bind.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sk.app.image.ImageUtils;
import com.sk.app.ui.gallery.gallery.GalleryFolder;

/**
 * Dirty bits: 1 is clickListener, 2 is item, 4 is a full invalidation.
 */
public class ListItemGalleryFolderBindingImpl extends ListItemGalleryFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id mappings. The 3 slots are the root, image and title.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every shown read and write holds this object's lock, and a nonzero value means a bind pass
     * is pending.
     */
    private long mDirtyFlags;

    public ListItemGalleryFolderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a three-slot array with the root at 0, so the private constructor can
        // cast each view by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ListItemGalleryFolderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // This starts as all ones, but invalidateAll at the end replaces it with 4, so the first
        // pass still applies both groups.
        mDirtyFlags = -1;
        image.setTag(null);
        title.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            // Clearing here, before the updates, means a setItem during this pass sets its bit
            // again and gets a further pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        GalleryFolder item = this.item;

        // Bit 4 is in both masks, so invalidateAll rebinds both listener and item. Flags 2 rebinds
        // only the item; flags 4 rebinds both.
        final long andClickListener = flags & 5;
        final long andItem = flags & 6;
        String avatar = null;
        String name = null;

        if (andItem != 0) {
            // With a null item, avatar and name stay null and are still applied below rather than
            // skipped.
            if (item != null) {
                avatar = item.path;
                name = item.displayName;
            }
        }
        if (andItem != 0) {
            // The path is null here when item is null, and it is passed as is to
            // ImageUtils.loadImage.
            ImageUtils.loadImage(image, avatar);
            TextViewBindingAdapter.setText(title, name);
        }
        if (andClickListener != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setItem( GalleryFolder item) {
        this.item = item;
        // The bit is set after the field write, so the next executeBindings reads the new item.
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Property id 7 is the same id that setVariable routes to setItem.
        notifyPropertyChanged(7);
        super.requestRebind();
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
            // Bit 4 alone is enough, because both masks include it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this binding has no such variable.
        if (7 == variableId) {
            setItem((GalleryFolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
