/*
 * Gives typed access to the container, list and toolbar of the member deletion screen and inflates
 * its layout through the data binding library. The short inflate supplies the default binding
 * component and delegates to the deprecated long form. There, inflateInternal returns the concrete
 * subclass, which passes each resolved view to the protected constructor.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public abstract class FragmentCircleMemberDeleteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SKToolbar toolbar;

  /**
   * Views are matched by position in the order container, recyclerView, toolbar; each has a
   * different type, so a wrong order fails at the cast.
   */
  protected FragmentCircleMemberDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RecyclerView recyclerView, SKToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCircleMemberDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleMemberDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource chosen here decides which concrete binding inflateInternal creates.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_member_delete, root, attachToRoot, component);
  }
}
