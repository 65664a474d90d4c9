package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.sk.bean.CircleMemberBean;

/**
 * Two images for a circle member row. setMember hands the CircleMemberBean to the subclass.
 */
public abstract class RecyclerCircleMemberBinding extends ViewDataBinding {
  public final ImageView img;

  public final ImageView img1;

  protected CircleMemberBean member;

  protected RecyclerCircleMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, ImageView img1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.img1 = img1;
  }

  public abstract void setMember(CircleMemberBean member);
}
