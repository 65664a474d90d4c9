/*
 * Gives typed access to five views of R.layout.fragment_circle_add: two EditTexts, two ImageViews
 * and an SKToolbar. It also builds instances of itself from that layout. The abstract class only
 * stores the views it is handed; a subclass maps the inflated tree and passes them to the
 * constructor. The three-argument inflate forwards to the four-argument one, which does the
 * inflation and the cast.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

/**
 * generate from .xml
 */
public abstract class FragmentCircleAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText descEdit;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final SKToolbar toolbar;

  protected FragmentCircleAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText descEdit, ImageView imageButton, ImageView imageView, EditText nameEdit,
      SKToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descEdit = descEdit;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.nameEdit = nameEdit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCircleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless a default component has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_circle_add and returns it typed as this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_add, root, attachToRoot, component);
  }
}
