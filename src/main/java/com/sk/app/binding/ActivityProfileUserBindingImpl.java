/*
 * Connects the profile layout to the data binding runtime and, on each full pass, hands backImage
 * to ImageUtils.applyStatusBarMargin. The public constructor has mapBindings fill thirteen slots.
 * The private one casts them into the base fields, untags the views it holds, registers itself on
 * the root and calls invalidateAll. That call schedules executeBindings, which takes and clears
 * the flags under the lock and then calls ImageUtils if bit 1 is set. hasPendingBindings reports
 * whether any flag is still raised.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sk.app.image.ImageUtils;
import com.zquanta.android.R;

/**
 * Has no bindable variables. Bit 1, set by invalidateAll, is the only dirty bit.
 */
public class ActivityProfileUserBindingImpl extends ActivityProfileUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Raised by invalidateAll and taken by executeBindings; every access holds this object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed: the
        // constructor reads them as the root layout and backImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userinfo_layout, 2);
        sViewsWithIds.put(R.id.head_image, 3);
        sViewsWithIds.put(R.id.image_button, 4);
        sViewsWithIds.put(R.id.head_text, 5);
        sViewsWithIds.put(R.id.relation_layout, 6);
        sViewsWithIds.put(R.id.add_circle_textview, 7);
        sViewsWithIds.put(R.id.block_textview, 8);
        sViewsWithIds.put(R.id.inviter_layout, 9);
        sViewsWithIds.put(R.id.inviter_avatar, 10);
        sViewsWithIds.put(R.id.tablayout, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
    }

    public ActivityProfileUserBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 13 is the array size, covering slots 0 through 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ActivityProfileUserBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the ActivityProfileUserBinding parameter order, not slot order. Each index must
        // match the slot given to that view above.
        super(bindingComponent, view, 0
                , (TextView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[6]
                , (TabLayout) bindings[11]
                , (ConstraintLayout) bindings[2]
                , (ViewPager) bindings[12]
        );
        // All bits start dirty; invalidateAll below narrows them to bit 1.
        mDirtyFlags = -1;
        // backImage was assigned by the super call above, so it can be untagged before rootLayout
        // is assigned.
        backImage.setTag(null);
        // Slot 0 is the root; a root that is not a ConstraintLayout throws ClassCastException.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are read and cleared together under the lock, so an invalidateAll that lands
        // afterwards is kept for the next pass.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full invalidation: once after construction and again after each
        // invalidateAll.
        if ((flags & 1) != 0) {
            // Runs outside the lock, so an invalidateAll from another thread is not held up while
            // ImageUtils works.
            ImageUtils.applyStatusBarMargin(backImage, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the field count passed up is 0, so there is never a change
        // to report.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any other bits are replaced by bit 1.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
