/*
 * Gives a fragment layout's toolbar, two image views and two text inputs to the parent class, with
 * no data expressions bound. The public constructor has mapBindings collect the root and the five
 * views matched by id into a six-slot array. The private constructor then casts those slots into
 * the parent's fields. The dirty flag is the only state: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
public class FragmentCircleAddBindingImpl extends FragmentCircleAddBinding {
  /**
   * Null because this layout includes no other layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root and slots 1 to 5 come from these ids, so 6 entries are mapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.image_view, 2);
    sViewsWithIds.put(R.id.image_button, 3);
    sViewsWithIds.put(R.id.name_edit, 4);
    sViewsWithIds.put(R.id.desc_edit, 5);
  }

  // state
  private long dirtyFlags = -1L;

  /**
   * Held only so its tag can be cleared. The five child views live in the parent's fields.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentCircleAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentCircleAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order: desc_edit (slot 5) comes first and toolbar
    // (slot 1) comes last.
    super(bindingComponent, root, 0,
        (EditText) bindings[5]
        ,(ImageView) bindings[3]
        ,(ImageView) bindings[2]
        ,(EditText) bindings[4]
        ,(SKToolbar) bindings[1]
        );
    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The flag was already nonzero from its initial value. This call also schedules the first
    // pass.
    invalidateAll();
  }

  /**
   * There are no expressions, so binding only clears the flag.
   */
  @Override
  protected void executeBindings() {
    // invalidateAll and hasPendingBindings read and write the same flag under this lock.
    synchronized(this) {
      this.dirtyFlags = 0;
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
      dirtyFlags = 1;
    }
    // Called after the lock is released. It schedules the pass that clears the flag rather than
    // running it here.
    requestRebind();
  }

}
