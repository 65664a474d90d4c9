/*
 * Concrete binding for the publish layout, which declares no variables. The public constructor has
 * mapBindings gather the root and ten id-mapped views into an eleven-slot array, the private
 * constructor reorders those slots into the parent's parameters, and the remaining overrides only
 * set, test and clear a single dirty flag.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public class FragmentPublishBindingImpl extends FragmentPublishBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here are the indices the private constructor casts; changing one means changing
     * the matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edittext, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.circle_layout, 4);
        sViewsWithIds.put(R.id.circle_image, 5);
        sViewsWithIds.put(R.id.location_layout, 6);
        sViewsWithIds.put(R.id.location_image, 7);
        sViewsWithIds.put(R.id.visiable_layout, 8);
        sViewsWithIds.put(R.id.visiable_image, 9);
        sViewsWithIds.put(R.id.visiable_checkbox, 10);
    }

    public FragmentPublishBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 11 slots: the root at 0 plus the ten ids at 1 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private FragmentPublishBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are reordered to the parent's alphabetical parameter list: circleImage is slot 5
        // but goes first, toolbar is slot 1 and goes seventh.
        super(bindingComponent, view, 0, (ImageView) bindings[5], (ConstraintLayout) bindings[4], (EditText) bindings[2], (ImageView) bindings[7], (ConstraintLayout) bindings[6], (RecyclerView) bindings[3], (SKToolbar) bindings[1], (CheckBox) bindings[10], (ImageView) bindings[9], (ConstraintLayout) bindings[8]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only marks the binding clean until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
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
}
