/*
 * Binds the circle summary edit screen, an EditText and a toolbar, to the
 * fragment_circle_summary_edit layout. Instances come from the static inflate overloads; the
 * three-argument form delegates to the four-argument one with the default binding component.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public abstract class CircleSummaryEditBinding extends ViewDataBinding {
  public final EditText summaryEdit;

  public final SKToolbar toolbar;

  protected CircleSummaryEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText summaryEdit,
      SKToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryEdit = summaryEdit;
    this.toolbar = toolbar;
  }

  /**
   * Passes DataBindingUtil's default component, so this form and the four-argument one build the
   * binding the same way.
   */
  public static CircleSummaryEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleSummaryEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout resource and returns the binding typed to this class;
    // attachToRoot decides whether the view joins root.
    return ViewDataBinding.<CircleSummaryEditBinding>inflateInternal(inflater, R.layout.fragment_circle_summary_edit, root, attachToRoot, component);
  }
}
