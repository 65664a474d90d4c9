/*
 * Concrete binding for the circle detail layout: it resolves every view in one pass over the
 * inflated tree and hands them to the abstract parent's fields. The static table gives each view
 * id a slot in the bindings array, mapBindings fills that array from the root, and the private
 * constructor casts each slot into the parent's parameters. The layout declares no variables. So
 * the dirty-flag cycle only sets and clears one bit without touching any view: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.widget.NetworkErrorLayout;
import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public class FragmentCircleDetailBindingImpl extends FragmentCircleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 18 and slot 0 is reserved for the root, so the array passed to
        // mapBindings needs 19 entries. A new id needs a new slot, a larger size and a matching
        // cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.name_layout, 6);
        sViewsWithIds.put(R.id.name_text, 7);
        sViewsWithIds.put(R.id.name_arraw, 8);
        sViewsWithIds.put(R.id.desc_layout, 9);
        sViewsWithIds.put(R.id.desc_label, 10);
        sViewsWithIds.put(R.id.desc_text, 11);
        sViewsWithIds.put(R.id.desc_arraw, 12);
        sViewsWithIds.put(R.id.nick_layout, 13);
        sViewsWithIds.put(R.id.nick_text, 14);
        sViewsWithIds.put(R.id.nick_arraw, 15);
        sViewsWithIds.put(R.id.timeline_layout, 16);
        sViewsWithIds.put(R.id.exit_button, 17);
        sViewsWithIds.put(R.id.network_error_layout, 18);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCircleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot plus one; with sIncludes null, no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCircleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot given to that id above: for example, slot 12 (desc_arraw)
        // becomes descArrow and slot 18 becomes networkErrorLayout. A wrong index throws
        // ClassCastException or silently binds another view of the same type.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[12]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[11]
            , (View) bindings[5]
            , (TextView) bindings[17]
            , (View) bindings[1]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (NetworkErrorLayout) bindings[18]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[14]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[16]
            , (SKToolbar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings finds the root through its binding tag, so that tag is cleared once slot 0
        // is filled; setRootTag then stores this binding on the root so it can be retrieved from
        // the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this layout has and replaces the all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending bit; with no binding expressions, no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
