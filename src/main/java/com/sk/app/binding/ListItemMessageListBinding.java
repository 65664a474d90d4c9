package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sk.bean.MessageBean;

/**
 * Base for a message row. mMessage and mClickListener may be null and are read by the subclass on
 * each rebind.
 */
public abstract class ListItemMessageListBinding extends ViewDataBinding {
  @Nullable
  protected MessageBean mMessage;

  @Nullable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nicknameText;

  protected ListItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView avatar, TextView timeText, TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.avatar = avatar;
    this.timeText = timeText;
    this.nicknameText = nicknameText;
  }
}
