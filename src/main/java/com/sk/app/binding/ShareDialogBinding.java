/*
 * Abstract binding for the share sheet layout, holding the seven views the layout gives ids to;
 * the generated subclass sets them once through the constructor. The three-argument inflate passes
 * the default binding component to the four-argument one, which inflates the layout through
 * inflateInternal and returns that subclass.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zquanta.android.R;

/**
 * R.layout.fragment_share: share to a circle or to WeChat, and cancel.
 */
public abstract class ShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final TextView circleText;

  @NonNull
  public final ConstraintLayout shareToCircle;

  @NonNull
  public final ConstraintLayout shareToWx;

  @NonNull
  public final ImageView wxImage;

  @NonNull
  public final TextView wxText;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and the views arrive in the order the
   * fields are declared.
   */
  protected ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel,
      ImageView circleImage,
      TextView circleText,
      ConstraintLayout shareToCircle,
      ConstraintLayout shareToWx,
      ImageView wxImage,
      TextView wxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.circleImage = circleImage;
    this.circleText = circleText;
    this.shareToCircle = shareToCircle;
    this.shareToWx = shareToWx;
    this.wxImage = wxImage;
    this.wxText = wxText;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; CircleInviteDialog relies on
    // this and adds the view to its card itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
  }
}
