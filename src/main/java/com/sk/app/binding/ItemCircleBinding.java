/*
 * Binding for one circle list item: it holds the cover image, name, summary and invite views, plus
 * the circle data and click listener that a subclass turns into view state. setCircle is abstract
 * so the subclass can mark the circle as changed and schedule a rebind.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sk.bean.CircleBean;

public abstract class ItemCircleBinding extends ViewDataBinding {
  /**
   * Stored by setCircle in the subclass and read only when its bindings run.
   */
  protected CircleBean mCircle;

  /**
   * Applied to the item root by the subclass during a binding pass.
   */
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout inviteLayout;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView summaryText;

  protected ItemCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView summaryText, ImageView coverImage, TextView inviteText, FrameLayout inviteLayout,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.inviteLayout = inviteLayout;
    this.inviteText = inviteText;
    this.nameText = nameText;
    this.summaryText = summaryText;
  }

  public abstract void setCircle(@Nullable CircleBean circle);
}
