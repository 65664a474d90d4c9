/*
 * Attaches the timeline layout to the data binding runtime and, on a full pass, hands contentView
 * to ImageUtils.applyStatusBarHeight and titleLayout to applyStatusBarMargin. The public
 * constructor has mapBindings fill ten slots. The private one casts slots 2 to 9 into the base
 * fields, keeps the root and contentView itself, untags the tag-found views, registers itself on
 * the root and calls invalidateAll. That call raises the single dirty bit and schedules
 * executeBindings, which takes and clears the flags under the lock before calling ImageUtils.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
public class ActivityTimelineBindingImpl extends ActivityTimelineBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 and 2 (content view and title layout) have no id entries, so they are found by tag.
    // The highest slot is 9, so 10 entries are mapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.empty_view, 5);
    sViewsWithIds.put(R.id.network_error_layout, 6);
    sViewsWithIds.put(R.id.toolbar_as_up, 7);
    sViewsWithIds.put(R.id.toolbar_setting, 8);
    sViewsWithIds.put(R.id.toolbar_title, 9);
  }

  // state
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final View contentView;

  public ActivityTimelineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten is the array length, covering slots 0 to 9; slot 0 holds the root and slots 3 to 9 come
    // from sViewsWithIds.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityTimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A slot holding a view of a type other than its cast throws ClassCastException here.
    super(bindingComponent, root, 0,
        (EmptyLayout) bindings[5]
        ,(NetworkErrorLayout) bindings[6]
        ,(TimelineRecyclerView) bindings[4]
        ,(TimelineSwipeRefreshLayout) bindings[3]
        ,(ConstraintLayout) bindings[2]
        ,(ImageView) bindings[7]
        ,(ImageView) bindings[8]
        ,(TextView) bindings[9]
        );
    // Slot 0 is the root and must be a ConstraintLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // contentView is held only for the status bar call in executeBindings.
    this.contentView = (android.view.View) bindings[1];
    this.contentView.setTag(null);
    // titleLayout fills slot 2 and is found by tag, so its tag is cleared like contentView's.
    this.titleLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taken and cleared in one locked step, so a bit raised during the pass is kept for the next
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Runs when bit 0x1 is set. That happens on the first bind, because the flags start at -1, and
    // after each invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      ImageUtils.applyStatusBarHeight(contentView, true);
      ImageUtils.applyStatusBarMargin(titleLayout, true);
    }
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

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, leaving 1 as the only set bit.
      dirtyFlags = 1;
    }
    requestRebind();
  }

}
