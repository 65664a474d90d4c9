/*
 * Binds the home layout's views and, whenever it has been invalidated, passes two of them to
 * ImageUtils status bar helpers. Construction maps the inflated tree into a seven-slot array,
 * passes five views up to FragmentHomeBinding, keeps the root and a content view, then marks
 * everything dirty. The framework later calls executeBindings, which reads and clears dirtyFlags
 * under the instance lock and runs the ImageUtils calls only when bit 0x1 is set.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sk.app.image.ImageUtils;
import com.sk.app.widget.EmptyLayout;
import com.sk.app.widget.NetworkErrorLayout;
import com.sk.app.widget.TimelineRecyclerView;
import com.sk.app.widget.TimelineSwipeRefreshLayout;
import com.zquanta.android.R;

/**
 * generate from .xml
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slots 1 and 2 are not listed here; those two
   * views are reached through their tags, which the constructor then clears.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.empty_view, 5);
    sViewsWithIds.put(R.id.network_error_layout, 6);
  }

  // views
  @NonNull
  private final View contentView;

  // state
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 is the root, slots 1 and 2 are the tagged views, and slots 3 to 6 are
    // the ids in sViewsWithIds.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: emptyLayout comes from slot 5, refreshLayout from
    // slot 3 and titleView from slot 2.
    super(bindingComponent, root, 0,
        (EmptyLayout) bindings[5]
        ,(NetworkErrorLayout) bindings[6]
        ,(TimelineRecyclerView) bindings[4]
        ,(TimelineSwipeRefreshLayout) bindings[3]
        ,(TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentView = (android.view.View) bindings[1];
    this.contentView.setTag(null);
    this.titleView.setTag(null);
    // Tags the root with this binding, which is what DataBindingUtil.getBinding looks up on a
    // view.
    setRootTag(root);
    // Sets dirtyFlags to 1 and schedules the first executeBindings, so the ImageUtils calls run
    // once after inflation.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and reset happen together under the lock. An invalidateAll arriving during the
      // pass therefore sets the flag again and is handled on the next pass rather than lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // dirtyFlags starts at -1L, whose low bit is set, and invalidateAll writes 1, so this test
    // passes after each invalidation. After a pass has cleared the flags, it fails until the next
    // invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
      ImageUtils.applyStatusBarHeight(contentView, true);
      ImageUtils.applyStatusBarMargin(titleView, true);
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
   * Returning false tells callers the variable id was not consumed; every id is refused.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  /**
   * The super call registers no observable fields (local field count 0), so this never marks the
   * binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
