/*
 * Base binding for the selectable circle row. It holds the avatar image, checkbox and nickname
 * views that a subclass constructor hands in, and it keeps the circle and click listener variables
 * that the subclass reads when it rebinds. The static inflate methods inflate the row layout
 * through the data binding library, which builds the concrete subclass and returns it as this
 * type.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zquanta.android.R;

/**
 * R.layout.list_item_circle_selector: a selectable circle row.
 */
public abstract class ListItemCircleSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView nicknameText;

  protected com.sk.bean.CircleBean circle;

  protected View.OnClickListener clickListener;

  /**
   * The views arrive already cast by the subclass from its bindings array. The parameter order is
   * checkbox, image, text, which differs from the field order, so a subclass must pass them in
   * exactly this order.
   */
  protected ListItemCircleSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      ImageView avatarImage,
      TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
  }

  public abstract void setCircle(com.sk.bean.CircleBean circle);

  @NonNull
  public static ListItemCircleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the library's default component makes both inflate forms reach the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCircleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_circle_selector, root, attachToRoot, component);
  }
}
