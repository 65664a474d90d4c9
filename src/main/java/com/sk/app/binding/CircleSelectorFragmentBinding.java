/*
 * Abstract data-binding class for the circle selector fragment layout. It holds final, non-null
 * references to the toolbar, the add-circle frame and the recycler view, which a subclass fills in
 * through the protected constructor. Callers get an instance from the static inflate methods: the
 * three-argument form adds DataBindingUtil's default component and forwards to the four-argument
 * form, which inflates R.layout.fragment_circle_selector through ViewDataBinding.inflateInternal.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public abstract class CircleSelectorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addCircleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SKToolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; CircleSelectorFragmentBindingImpl passes 0
   * because it observes no fields.
   */
  protected CircleSelectorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout addCircleView, RecyclerView recyclerView,
      SKToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCircleView = addCircleView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CircleSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_selector, root, attachToRoot, component);
  }
}
