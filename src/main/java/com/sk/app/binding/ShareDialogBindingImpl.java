/*
 * Binds seven id-mapped views of the share dialog layout into ShareDialogBinding and keeps a
 * FrameLayout root. The views are two ConstraintLayouts, two ImageViews, two TextViews and a
 * Button. With no variables or observable fields, executeBindings only clears dirtyFlags.
 * invalidateAll sets the flag to 1 and schedules that pass, and the constructor calls it once.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

/**
 * generate from .xml
 */
public class ShareDialogBindingImpl extends ShareDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 7 follow layout order; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.share_to_circle, 1);
    sViewsWithIds.put(R.id.circle_image, 2);
    sViewsWithIds.put(R.id.circle_text, 3);
    sViewsWithIds.put(R.id.share_to_wx, 4);
    sViewsWithIds.put(R.id.wx_image, 5);
    sViewsWithIds.put(R.id.wx_text, 6);
    sViewsWithIds.put(R.id.cancel, 7);
  }

  // state
  private long dirtyFlags = -1L;

  @NonNull
  private final FrameLayout rootLayout;

  public ShareDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus seven ids.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ShareDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is the superclass's, not slot order. cancel comes first from slot 7 as a
    // Button, then circle_image from slot 2, circle_text 3, share_to_circle 1, share_to_wx 4,
    // wx_image 5 and wx_text 6.
    super(bindingComponent, root, 0,
        (Button) bindings[7]
        ,(ImageView) bindings[2]
        ,(TextView) bindings[3]
        ,(ConstraintLayout) bindings[1]
        ,(ConstraintLayout) bindings[4]
        ,(ImageView) bindings[5]
        ,(TextView) bindings[6]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests the first pass, which only clears it.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Every variable id is refused by returning false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
