/*
 * Binds a layout whose only mapped view is the ProgressBar with id progressBar, and keeps its
 * ConstraintLayout root. With no variables or observable fields, executeBindings only clears
 * dirtyFlags. invalidateAll, which the constructor calls, sets the flag to 1 and requests a
 * rebind.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

/**
 * generate from .xml
 */
public class ProgressBarBindingImpl extends ProgressBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 1);
  }

  // state
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ProgressBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and progressBar at 1, as listed in sViewsWithIds.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ProgressBar) bindings[1]
        );
    // mapBindings places the root view in slot 0, so a root that is not a ConstraintLayout fails
    // this cast.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which only resets dirtyFlags.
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
