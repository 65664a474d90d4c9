/*
 * Base binding for the reply-more row. It declares no views or variables, so its job is inflating
 * the layout. Both inflate forms end in ViewDataBinding.inflateInternal with the row's layout id,
 * which creates the concrete subclass.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zquanta.android.R;

/**
 * R.layout.list_item_comment_reply_more: the root only; no view is bound.
 */
public abstract class ListItemCommentReplyMoreBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the local field count are passed up; there are no view fields
   * to set.
   */
  protected ListItemCommentReplyMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemCommentReplyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is passed, so both inflate forms behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommentReplyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_comment_reply_more, root, attachToRoot, component);
  }
}
