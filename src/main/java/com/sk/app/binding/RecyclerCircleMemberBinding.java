/*
 * Holds a circle member row's avatar and frame images and the CircleMemberBean the row shows. The
 * subclass stores the bean in member and schedules the pass that loads the avatar from it.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.sk.bean.CircleMemberBean;

/**
 * Two images for a circle member row. setMember hands the CircleMemberBean to the subclass.
 */
public abstract class RecyclerCircleMemberBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView frameImage;

  protected CircleMemberBean member;

  protected RecyclerCircleMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, ImageView frameImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.frameImage = frameImage;
  }

  public abstract void setMember(CircleMemberBean member);
}
