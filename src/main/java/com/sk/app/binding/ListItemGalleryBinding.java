/*
 * Base binding for one gallery grid cell. It holds the picture and a title text view passed in by
 * a subclass, plus the ImageItem variable that the subclass reads when it rebinds. The static
 * inflate methods inflate the cell layout through the data binding library, which returns the
 * concrete subclass as this type.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zquanta.android.R;

/**
 * R.layout.list_item_gallery: one picture of the gallery grid with its selection badge.
 */
public abstract class ListItemGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  protected com.sk.app.ui.gallery.gallery.ImageItem item;

  /**
   * The image and title views arrive already cast from the subclass's bindings array, in image,
   * text order.
   */
  protected ListItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the item and requests a rebind; the views change only when that pass runs.
   */
  public abstract void setItem(com.sk.app.ui.gallery.gallery.ImageItem item);

  @NonNull
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate call ends here with the cell's layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_gallery, root, attachToRoot, component);
  }
}
