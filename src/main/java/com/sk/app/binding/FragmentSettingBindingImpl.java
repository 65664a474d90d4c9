/*
 * Binds the nine id-mapped views of the settings layout into FragmentSettingBinding and keeps its
 * ConstraintLayout root. There are no variables or observable fields, so executeBindings only
 * clears dirtyFlags. invalidateAll sets the flag to 1 and requests a rebind, and
 * hasPendingBindings reports whether that pass is still due.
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

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

/**
 * generate from .xml
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow layout order from toolbar at 1 to exit_button at 9. upgradeLayout is later read
    // from slot 5, the entry registered under R.id.updrade_layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.edit_layout, 2);
    sViewsWithIds.put(R.id.account_safe_layout, 3);
    sViewsWithIds.put(R.id.privacy_layout, 4);
    sViewsWithIds.put(R.id.updrade_layout, 5);
    sViewsWithIds.put(R.id.version_text, 6);
    sViewsWithIds.put(R.id.policy_layout, 7);
    sViewsWithIds.put(R.id.feedback_layout, 8);
    sViewsWithIds.put(R.id.exit_button, 9);
  }

  // state
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0 plus the nine ids above.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken in the superclass parameter order, so they jump around. For example,
    // accountSafeLayout is slot 3, editLayout slot 2, exitButton slot 9, toolbar slot 1 and
    // versionText slot 6.
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[3]
        ,(ConstraintLayout) bindings[2]
        ,(TextView) bindings[9]
        ,(ConstraintLayout) bindings[8]
        ,(ConstraintLayout) bindings[7]
        ,(ConstraintLayout) bindings[4]
        ,(SKToolbar) bindings[1]
        ,(ConstraintLayout) bindings[5]
        ,(TextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, after which hasPendingBindings turns false.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag under the lock is all a pass does here. Without it, hasPendingBindings
    // would stay true.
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
