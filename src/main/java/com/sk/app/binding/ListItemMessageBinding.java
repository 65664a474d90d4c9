/*
 * Holds the four child views of a message row and the two variables, message and clickHandler,
 * that a subclass turns into view updates. The constructor only stores the views it is given, and
 * all binding logic lives in the subclass.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sk.bean.MessageBean;

/**
 * generate from .xml
 */
public abstract class ListItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView titleText;

  /**
   * message and clickHandler are not set by this constructor, so they start as null.
   */
  protected MessageBean message;

  /**
   * The subclass reads this once per bind pass and sets it on the row's root as its click handler.
   */
  protected View.OnClickListener clickHandler;

  /**
   * Parameter order differs from field order: callers pass title, avatar, nickname, then content.
   */
  protected ListItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView avatarImage, TextView nicknameText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.contentText = contentText;
  }
}
