/*
 * Holds the text input, list, map view and toolbar of the location screen and inflates the
 * fragment_location layout. The three-argument inflate passes the default binding component to the
 * four-argument form. That form returns the concrete subclass, whose constructor resolves each
 * view by id and stores it in these final fields.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public abstract class FragmentLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final SKToolbar toolbar;

  /**
   * Arguments are matched by position: editText, listView, mapView, toolbar; the concrete subclass
   * reorders its slots to fit.
   */
  protected FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ListView listView, MapView mapView, SKToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.listView = listView;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a component overrides the default binding adapters for this inflation only.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }
}
