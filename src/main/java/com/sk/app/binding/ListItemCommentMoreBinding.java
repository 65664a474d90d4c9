/*
 * Base binding that stores four views passed in by its subclass: a content text, a cover image, an
 * invite text and a name text. The circle and listener fields are not written here; the subclass
 * only reads them when it rebinds.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sk.bean.CircleBean;

/**
 * Base for a circle row. mCircle and mClickListener may be null and are read by the subclass on
 * every rebind.
 */
public abstract class ListItemCommentMoreBinding extends ViewDataBinding {
  @Nullable
  protected CircleBean mCircle;

  @Nullable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final TextView nameText;

  /**
   * Parameter order is itemContent, coverImage, inviteButton, nameText. The subclass supplies
   * these from bindings slots 3, 1, 4 and 2.
   */
  protected ListItemCommentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent, ImageView coverImage, TextView inviteButton, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.coverImage = coverImage;
    this.inviteButton = inviteButton;
    this.nameText = nameText;
  }
}
