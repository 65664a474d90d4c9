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
 * R.layout.list_item_message_invite: an invite message row; titleText is the agree/state button.
 */
public abstract class ListItemMessageInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  protected com.sk.bean.MessageBean message;

  protected View.OnClickListener clickListener;

  protected ListItemMessageInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView contentText,
      TextView timeText,
      ImageView avatarImage,
      TextView countText,
      TextView nicknameText,
      ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.nicknameText = nicknameText;
    this.badgeImage = badgeImage;
  }

  public abstract void setMessage(com.sk.bean.MessageBean message);

  @NonNull
  public static ListItemMessageInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMessageInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_message_invite, root, attachToRoot, component);
  }
}
