/*
 * Abstract binding for the member-grid tile layout, exposing its single ImageView; the short
 * inflate passes the default binding component to the long one, which builds the generated
 * subclass.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zquanta.android.R;

/**
 * R.layout.recycler_circle_member_func: the add/remove tile of the member grid.
 */
public abstract class SingleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete binding that belongs to this layout id, typed as this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_circle_member_func, root, attachToRoot, component);
  }
}
