/*
 * Gives typed access to three TextViews of R.layout.fragment_image_camera, named camera, cancel
 * and images, and builds instances from that layout. The abstract class only stores the views,
 * while FragmentImageCameraBindingImpl maps the tree and fills the constructor.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

/**
 * generate from .xml
 */
public abstract class FragmentImageCameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView images;

  protected FragmentImageCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView camera, TextView cancel, TextView images) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.cancel = cancel;
    this.images = images;
  }

  @NonNull
  public static FragmentImageCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component from DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_image_camera and returns it typed as this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_camera, root, attachToRoot, component);
  }
}
