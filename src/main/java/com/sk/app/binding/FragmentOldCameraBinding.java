/*
 * Abstract binding for a camera layout with no bound views, adding only static inflate entry
 * points to ViewDataBinding. Both inflate methods end in inflateInternal with
 * R.layout.fragment_old_camera. The three-argument form supplies DataBindingUtil's default
 * component.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zquanta.android.R;

/**
 * R.layout.fragment_old_camera: the root only; no view is bound.
 */
public abstract class FragmentOldCameraBinding extends ViewDataBinding {
  /**
   * There are no view fields, so only the base arguments are taken.
   */
  protected FragmentOldCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOldCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOldCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast of the generic result to FragmentOldCameraBinding is inferred from the return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_old_camera, root, attachToRoot, component);
  }
}
