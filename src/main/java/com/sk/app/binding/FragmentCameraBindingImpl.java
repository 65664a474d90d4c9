/*
 * Binds the camera screen. mapBindings fills seven slots with the root, the back image, three
 * buttons, a frame and the capture view. The only data written back is the click listener on
 * backImage. setClickListener stores the listener and sets bit 0x1, and invalidateAll sets bit
 * 0x2. Each requests a rebind, after which executeBindings takes and clears the bits under the
 * lock and applies the listener when either bit is set. The view fields and clickListener belong
 * to FragmentCameraBinding, which receives the views through its constructor.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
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
public class FragmentCameraBindingImpl extends FragmentCameraBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 has no id entry here, so it is found by its tag. That is why backImage has its tag
    // cleared in the constructor.
    sViewsWithIds.put(R.id.cancel_button, 2);
    sViewsWithIds.put(R.id.rotate_button, 3);
    sViewsWithIds.put(R.id.rate_button, 4);
    sViewsWithIds.put(R.id.frameLayout, 5);
    sViewsWithIds.put(R.id.captureView, 6);
  }

  // state
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0, backImage at 1, and the five mapped ids at 2 to 6.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow FragmentCameraBinding's parameter order. The cancel TextView from slot 2
    // comes first, and the capture view from slot 6 is passed as a plain View.
    super(bindingComponent, root, 0,
        (TextView) bindings[2]
        ,(ImageView) bindings[1]
        ,(android.view.View) bindings[6]
        ,(FrameLayout) bindings[5]
        ,(ImageView) bindings[4]
        ,(ImageView) bindings[3]
        );
    this.backImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then links the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This runs after every field is assigned and replaces the initial -1 with 0x2, which requests
    // the first pass.
    invalidateAll();
  }

  /**
   * The flags are copied and cleared under the lock, so a change made while binding marks the
   * binding dirty again instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // Mask 0x3 covers bit 0x1 from setClickListener and bit 0x2 from invalidateAll. For example,
    // 0x2 & 0x3 = 0x2, so a full invalidate also reapplies the listener.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null listener is passed on too, which removes any listener already set on backImage.
      this.backImage.setOnClickListener(clickListener);
    }
  }
  /**
   * Marks only the listener bit and requests a rebind. The listener reaches backImage on the next
   * executeBindings, not right away.
   */
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener click) {
    this.clickListener = click;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    // Observers are notified under id 2, the same id that setVariable accepts.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 2 is the clickListener id, the one setClickListener notifies.
    if (variableId == 2) {
      // A value of another type throws ClassCastException, while null is accepted and clears the
      // listener on the next pass.
      setClickListener((android.view.View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The long flag is read under the lock used by every writer.
      return dirtyFlags != 0;
    }
  }
  /**
   * Uses bit 0x2, which is separate from the listener bit, so both fall under the 0x3 mask.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

}
