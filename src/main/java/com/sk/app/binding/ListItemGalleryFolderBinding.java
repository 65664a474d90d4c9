/*
 * Declares the row binding for a GalleryFolder: two view references fixed at construction and two
 * bindable variables that the concrete subclass reads when it applies bindings. The views come
 * from the subclass's view lookup, and setItem is the entry point for new data.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sk.app.ui.gallery.gallery.GalleryFolder;

/**
 * Row binding for a GalleryFolder. item and clickListener are bindable, and the subclass tracks
 * changes to them with dirty bits.
 */
public abstract class ListItemGalleryFolderBinding extends ViewDataBinding {

    @Bindable
    protected GalleryFolder item;

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @Bindable
    protected View.OnClickListener clickListener;

    protected ListItemGalleryFolderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

    /**
     * Implementations must mark the item dirty and request a rebind.
     */
    public abstract void setItem( GalleryFolder item);
}
