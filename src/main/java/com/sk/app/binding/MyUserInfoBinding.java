/*
 * Binds the user info screen in fragment_my_userinfo, exposing two ConstraintLayouts, a head image
 * and text, a name text and a toolbar. Callers obtain it through the static inflate overloads. The
 * three-argument one fills in DataBindingUtil's default component and passes on to the
 * four-argument one, which inflates the layout.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public abstract class MyUserInfoBinding extends ViewDataBinding {
  public final ConstraintLayout userInfoLayout;

  public final ConstraintLayout headLayout;

  public final ImageView headImage;

  public final TextView headText;

  public final TextView nameText;

  public final SKToolbar toolbar;

  /**
   * Stores the six views after handing the component, root view and local field count to
   * ViewDataBinding.
   */
  protected MyUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout userInfoLayout,
      ConstraintLayout headLayout, ImageView headImage, TextView headText, TextView nameText, SKToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userInfoLayout = userInfoLayout;
    this.headLayout = headLayout;
    this.headImage = headImage;
    this.headText = headText;
    this.nameText = nameText;
    this.toolbar = toolbar;
  }

  /**
   * Use this form; it supplies the default binding component rather than asking the caller for
   * one.
   */
  public static MyUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but still the path every inflate takes; a caller-supplied component reaches the
   * binding only here.
   */
  @Deprecated
  public static MyUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns it typed as MyUserInfoBinding; attachToRoot
    // controls whether the view is added to root.
    return ViewDataBinding.<MyUserInfoBinding>inflateInternal(inflater, R.layout.fragment_my_userinfo, root, attachToRoot, component);
  }
}
