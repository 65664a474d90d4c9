/*
 * Declares the views of a plain message row (avatar, content and time) and a protected MessageBean
 * field for the message it shows. setMessage is left abstract for a concrete subclass. The static
 * inflate methods return that subclass for the list_item_message_default layout.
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
 * R.layout.list_item_message_default: a plain message row.
 */
public abstract class DefaultMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  /**
   * The field is shared with subclasses and stays null until one of them assigns it.
   */
  protected com.sk.bean.MessageBean message;

  protected DefaultMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage,
      TextView contentText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  public abstract void setMessage(com.sk.bean.MessageBean message);

  @NonNull
  public static DefaultMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and goes through the other overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding that inflateInternal creates.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_message_default, root, attachToRoot, component);
  }
}
