/*
 * Binds the three id-mapped TextViews of the camera layout into FragmentImageCameraBinding and
 * keeps its FrameLayout root. The layout has no variables or observable fields, so executeBindings
 * only clears dirtyFlags. As a result, hasPendingBindings is true only between an invalidateAll
 * and the next pass.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

/**
 * generate from .xml
 */
public class FragmentImageCameraBindingImpl extends FragmentImageCameraBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // camera, images and cancel take slots 1, 2 and 3 of the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.camera, 1);
    sViewsWithIds.put(R.id.images, 2);
    sViewsWithIds.put(R.id.cancel, 3);
  }

  // state
  private long dirtyFlags = -1L;

  @NonNull
  private final FrameLayout rootLayout;

  public FragmentImageCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots cover the root and the three id-mapped views.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentImageCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order camera, cancel, images, so cancel is read from slot 3
    // before images from slot 2.
    super(bindingComponent, root, 0,
        (TextView) bindings[1]
        ,(TextView) bindings[3]
        ,(TextView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind; the pass that follows only clears the flag.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, yet the flag must be reset here or hasPendingBindings would keep returning
    // true.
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
