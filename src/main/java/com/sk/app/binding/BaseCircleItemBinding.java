/*
 * Holds the views of one circle list item (title, icon, description and count) together with the
 * circle and click listener that a subclass binds to them.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sk.bean.CircleBean;

public abstract class BaseCircleItemBinding extends ViewDataBinding {
  protected CircleBean circle;

  protected View.OnClickListener clickListener;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView descText;

  public final TextView countText;

  /**
   * Passes the component, root view and local field count to ViewDataBinding, then keeps each view
   * in a final field so callers read it directly.
   */
  protected BaseCircleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      ImageView iconImage, TextView descText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descText = descText;
    this.countText = countText;
  }
}
