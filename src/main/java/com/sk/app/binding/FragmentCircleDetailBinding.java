/*
 * Exposes the views of the circle detail screen as final fields and inflates the matching layout.
 * Those views are a toolbar, a loading view, a list, several tappable rows with their arrows and
 * texts, a timeline row, an exit button and a network error layout. The three-argument inflate
 * fills in the default binding component and calls the four-argument form. That form's
 * inflateInternal builds the concrete subclass, whose constructor resolves every view and passes
 * it here. No binding variables are declared, so these fields are the whole surface a screen uses.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.widget.NetworkErrorLayout;
import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public abstract class FragmentCircleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView descArrow;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ImageView nameArrow;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final NetworkErrorLayout networkErrorLayout;

  @NonNull
  public final ImageView nickArrow;

  @NonNull
  public final ConstraintLayout nickLayout;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout timelineLayout;

  @NonNull
  public final SKToolbar toolbar;

  /**
   * Parameters run in alphabetical order of the field names and are matched purely by position.
   * Four share the type ConstraintLayout and three share ImageView, so passing two of them in
   * swapped order still compiles but binds, for example, nameLayout to the description row.
   */
  protected FragmentCircleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView descArrow, TextView descLabel,
      ConstraintLayout descLayout, TextView descText, View divider, TextView exitButton,
      View loadingView, ImageView nameArrow, ConstraintLayout nameLayout, TextView nameText,
      NetworkErrorLayout networkErrorLayout, ImageView nickArrow, ConstraintLayout nickLayout,
      TextView nickText, RecyclerView recyclerView, ConstraintLayout timelineLayout,
      SKToolbar toolbar) {
    // _localFieldCount is the number of observable fields the base class tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.descArrow = descArrow;
    this.descLabel = descLabel;
    this.descLayout = descLayout;
    this.descText = descText;
    this.divider = divider;
    this.exitButton = exitButton;
    this.loadingView = loadingView;
    this.nameArrow = nameArrow;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.networkErrorLayout = networkErrorLayout;
    this.nickArrow = nickArrow;
    this.nickLayout = nickLayout;
    this.nickText = nickText;
    this.recyclerView = recyclerView;
    this.timelineLayout = timelineLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set on DataBindingUtil, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a caller supply custom binding adapters for this one inflation
    // instead of the default.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_detail, root, attachToRoot, component);
  }
}
