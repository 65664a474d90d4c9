/*
 * Gives screens typed access to the comment sheet's views: the title, the close button, the
 * comment list, the input EditText and the send text view. All five are set once in the
 * constructor. Callers use the static inflate methods, and the library builds the concrete
 * subclass that fills these fields.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zquanta.android.R;

/**
 * R.layout.fragment_comment: the title and close button of the comment sheet, the comment list,
 * and the input row with its send button.
 */
public abstract class CommentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendButton;

  /**
   * Parameters are in alphabetical order of field name, not layout order. itemTitle and sendButton
   * are both TextViews, so swapping them in a subclass call would still compile.
   */
  protected CommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, EditText editText, TextView itemTitle, RecyclerView recyclerView,
      TextView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.editText = editText;
    this.itemTitle = itemTitle;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. This is the non-deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is built, and the generic return gives it this
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment, root, attachToRoot, component);
  }
}
