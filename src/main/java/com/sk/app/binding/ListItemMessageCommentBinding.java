/*
 * Declares a comment-message row: nine child views fixed at construction and two variables, a
 * message and a click listener, that the subclass turns into view updates. Callers pass a new
 * message through setMessage, and the views themselves are only stored here.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sk.bean.MessageBean;

/**
 * mMessage and mOnClickListener are the bound variables. Changes reach the views on the next bind
 * pass, not immediately.
 */
public abstract class ListItemMessageCommentBinding extends ViewDataBinding {
  /**
   * The subclass reads this once per bind pass. It may be null, and every view it feeds then gets
   * null, 0 or false-based values.
   */
  protected MessageBean mMessage;

  /**
   * This is set on the row's root only on a pass whose dirty bits include the listener bit or the
   * full-refresh bit.
   */
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView displayNameText;

  /**
   * Despite its name, inviteLayout is a TextView.
   */
  @NonNull
  public final TextView inviteLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView picturesImage;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView unreadDot;

  /**
   * The parameter order differs from the field order. With four TextViews and three ImageViews
   * side by side, a swap compiles but binds the wrong view.
   */
  protected ListItemMessageCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView displayNameText, TextView contentText, ImageView avatarImage, TextView inviteLayout,
      TextView replyText, TextView timeText, TextView nicknameText, ImageView picturesImage,
      ImageView unreadDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.displayNameText = displayNameText;
    this.inviteLayout = inviteLayout;
    this.nicknameText = nicknameText;
    this.picturesImage = picturesImage;
    this.replyText = replyText;
    this.timeText = timeText;
    this.unreadDot = unreadDot;
  }

  /**
   * Implementations store the message, mark it dirty and request a rebind, and null is allowed.
   */
  public abstract void setMessage(@Nullable MessageBean message);
}
