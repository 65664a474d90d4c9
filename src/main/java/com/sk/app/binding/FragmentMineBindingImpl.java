/*
 * Binds a profile layout to MineFragmentBinding. Seven child views are mapped: six by id, and the
 * settings image by its binding tag. Unlike the other bindings here, executeBindings does real
 * work: it passes the settings image to ImageUtils.applyStatusBarMargin whenever bit 0x1 is dirty.
 * The flag starts as all ones, and the constructor's invalidateAll sets it to 0x1. Either way, the
 * first scheduled pass makes that call.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public class FragmentMineBindingImpl extends MineFragmentBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is not mapped by id. It is settingImage, passed from bindings[1], whose tag is
        // cleared below.
        sViewsWithIds.put(R.id.userinfo_layout, 2);
        sViewsWithIds.put(R.id.head_image, 3);
        sViewsWithIds.put(R.id.image_button, 4);
        sViewsWithIds.put(R.id.head_text, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root, settingImage and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows MineFragmentBinding's constructor. For example, the head image from
        // slot 3 is first, settingImage from slot 1 is fourth, and the ConstraintLayout from slot
        // 2 is sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // settingImage is the only child touched in executeBindings, so its tag is cleared along
        // with the root's.
        this.settingImage.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, which the first executeBindings needs in order to apply the margin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The result is the same as testing the flag for nonzero. The lock covers only the read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every localFieldId reaches the false return.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A local copy, so the bit test below runs outside the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A bit set after this point schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll and the all-ones initial value set 0x1. So the status-bar margin is
        // applied on the first pass and after a full invalidation, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs outside the lock. If invalidateAll runs during this call, it sets 0x1 again and
            // schedules one more pass.
            com.sk.app.image.ImageUtils.applyStatusBarMargin(this.settingImage, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
