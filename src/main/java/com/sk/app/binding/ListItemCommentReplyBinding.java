/*
 * Stores the name, avatar, time and content views of a reply row in final fields, and keeps the
 * CommentItem and click listener that a subclass reads on rebind. setUserInfo is abstract; the
 * subclass decides how the item reaches the views and when.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sk.app.comment.CommentItem;

/**
 * Holds the views of a comment user row. Subclasses push a CommentItem into them when setUserInfo
 * runs.
 */
public abstract class ListItemCommentReplyBinding extends ViewDataBinding {
  public final TextView contentText;

  public final ImageView avatarImage;

  protected View.OnClickListener clickListener;

  public final TextView nameText;

  protected CommentItem userInfo;

  public final TextView timeText;

  /**
   * Each view arrives already cast from the subclass's bindings array and is stored once in a
   * final field.
   */
  protected ListItemCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, ImageView avatarImage,
      TextView timeText, TextView contentText) {
    // The local field count goes to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.timeText = timeText;
    this.contentText = contentText;
  }

  public abstract void setUserInfo(CommentItem userInfo);
}
