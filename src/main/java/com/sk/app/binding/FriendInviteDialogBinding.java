/*
 * Abstract data-binding class for the friend invite dialog layout. It holds final references to
 * its button text, close button, code text, frame layout and head image. The static inflate
 * methods inflate R.layout.dialog_friend_invite through ViewDataBinding.inflateInternal, and the
 * three-argument form first adds DataBindingUtil's default component. A subclass supplies the
 * views through the protected constructor.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public abstract class FriendInviteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView headImage;

  /**
   * Views are bound by argument position. buttonView and codeText are both TextViews, and
   * closeButton and headImage are both ImageViews, so a swapped order in a subclass still compiles
   * but binds the wrong views.
   */
  protected FriendInviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonView, ImageView closeButton, TextView codeText,
      ConstraintLayout frameLayout, ImageView headImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.closeButton = closeButton;
    this.codeText = codeText;
    this.frameLayout = frameLayout;
    this.headImage = headImage;
  }

  @NonNull
  public static FriendInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_friend_invite, root, attachToRoot, component);
  }
}
