/*
 * Holds typed references to the camera dialog's views: the gallery and camera rows, their icons
 * and labels, and a button. A concrete subclass sets each reference once through the constructor.
 * Unlike the other bases here, this class declares no inflate helpers.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.dialog_home_camera (gallery or camera choice and a cancel button), in the
 * order of their ids.
 */
public abstract class DialogHomeCameraBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout cameraLayout;

  @NonNull
  public final TextView circleText;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final ConstraintLayout galleryLayout;

  @NonNull
  public final ImageView wxImage;

  @NonNull
  public final TextView wxText;

  /**
   * Parameters are in alphabetical order of field name. The two ConstraintLayouts, and likewise
   * the two ImageViews, could be swapped in a subclass call without a compile error.
   */
  protected DialogHomeCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout cameraLayout, TextView circleText, ImageView galleryImage,
      ConstraintLayout galleryLayout, ImageView wxImage, TextView wxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cameraLayout = cameraLayout;
    this.circleText = circleText;
    this.galleryImage = galleryImage;
    this.galleryLayout = galleryLayout;
    this.wxImage = wxImage;
    this.wxText = wxText;
  }
}
