/*
 * Holds the views of one message list item, such as name, content, avatar, time and read flag. It
 * also declares setMessage, through which a subclass receives the MessageBean it shows. The
 * message and click listener sit in protected fields for that subclass.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sk.bean.MessageBean;

public abstract class BaseMessageItemBinding extends ViewDataBinding {
  public final TextView displayNameText;

  public final TextView contentText;

  public final ImageView avatarImage;

  protected View.OnClickListener clickListener;

  protected MessageBean message;

  public final TextView inviteText;

  public final TextView timeText;

  public final TextView nicknameText;

  public final ImageView picsImage;

  public final ImageView readFlagView;

  /**
   * Stores the eight views in the order passed; several arguments share a type, so swapping two
   * TextViews would bind the wrong view without any error.
   */
  protected BaseMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView displayNameText,
      TextView contentText, ImageView avatarImage, TextView inviteText, TextView timeText, TextView nicknameText,
      ImageView picsImage, ImageView readFlagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayNameText = displayNameText;
    this.contentText = contentText;
    this.avatarImage = avatarImage;
    this.inviteText = inviteText;
    this.timeText = timeText;
    this.nicknameText = nicknameText;
    this.picsImage = picsImage;
    this.readFlagView = readFlagView;
  }

  /**
   * Each concrete subclass decides how the given message reaches the views above.
   */
  public abstract void setMessage(MessageBean message);
}
