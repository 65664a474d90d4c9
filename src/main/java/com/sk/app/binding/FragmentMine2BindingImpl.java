/*
 * Binds the profile layout: mapBindings finds seven views by id under a CoordinatorLayout root,
 * and the constructor casts them into FragmentMine2Binding's fields. There are no variables or
 * observables, so executeBindings updates nothing. mDirtyFlags is read and written only inside
 * synchronized blocks. It tells hasPendingBindings whether invalidateAll has run since the last
 * pass.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public class FragmentMine2BindingImpl extends FragmentMine2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once at class load and only read after that. Every instance shares it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven views are found by id in slots 1 to 7, with the root in slot 0, which makes eight
        // slots.
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.head_image, 3);
        sViewsWithIds.put(R.id.head_text, 4);
        sViewsWithIds.put(R.id.setting_image, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    @NonNull
    private final CoordinatorLayout mRoot;
    /**
     * All ones at first, so a new binding reports pending work even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentMine2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: the root plus the seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMine2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types. For example, slot 6 must be the material
        // TabLayout and slot 7 a ViewPager, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TabLayout) bindings[6]
            , (SKToolbar) bindings[2]
            , (ViewPager) bindings[7]
        );
        // The root must be a CoordinatorLayout. Its tag is cleared after mapping.
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no bound values, so this pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Any nonzero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It schedules the pass that clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * Nothing is observed, so every change notice is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
