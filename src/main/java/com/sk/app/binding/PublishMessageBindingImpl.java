/*
 * Builds the publish message binding. One mapBindings walk fills an eighteen-slot array, with slot
 * 0 holding the root ConstraintLayout and slots 1 to 17 holding the views listed in sViewsWithIds.
 * The private constructor then casts each slot into a PublishMessageBinding field. The layout has
 * no variables, no observed fields and no binding expressions, so executeBindings only clears the
 * pending flag that invalidateAll sets. dirtyBits is read and written under the instance lock.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public class PublishMessageBindingImpl extends PublishMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers tie each id to a cast in the constructor. For example, R.id.circle_image is
        // slot 8, and bindings[8] is cast to ImageView and passed as circleImage. Renumbering here
        // without changing the casts would give views to the wrong fields or throw
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edittext, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.source_layout, 4);
        sViewsWithIds.put(R.id.source_text, 5);
        sViewsWithIds.put(R.id.source_recycler_view, 6);
        sViewsWithIds.put(R.id.circle_layout, 7);
        sViewsWithIds.put(R.id.circle_image, 8);
        sViewsWithIds.put(R.id.circle_text, 9);
        sViewsWithIds.put(R.id.circle_recycler_view, 10);
        sViewsWithIds.put(R.id.location_layout, 11);
        sViewsWithIds.put(R.id.location_image, 12);
        sViewsWithIds.put(R.id.location_text, 13);
        sViewsWithIds.put(R.id.location_recycler_view, 14);
        sViewsWithIds.put(R.id.visiable_layout, 15);
        sViewsWithIds.put(R.id.visiable_image, 16);
        sViewsWithIds.put(R.id.visiable_checkbox, 17);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true from construction until the
     * constructor's invalidateAll reduces the value to 0x1.
     */
    private long dirtyBits = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PublishMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 covers slot 0 for the root plus the 17 mapped ids. If a view for an id is absent, its
        // slot stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PublishMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order, which is
        // why the indices jump: 8, 7, 10, 9, 2, and so on.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.sk.app.widget.SKToolbar) bindings[1]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            return dirtyBits != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. Because nothing is bound, a rebind after invalidateAll simply
        // leaves hasPendingBindings false.
        synchronized(this) {
            this.dirtyBits = 0;
        }
    }

}
