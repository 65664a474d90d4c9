/*
 * Concrete binding for the circle selector row. The constructor maps the inflated views into a
 * four-slot array, stores and untags them, and calls invalidateAll, which sets the full-rebind bit
 * and requests a pass. setCircle, or setVariable with id 3, stores the bean, sets bit 0x2 and
 * requests a rebind. executeBindings then takes and clears the bits under the object lock and
 * pushes the cover URL, name and click listener to the views as the bits require. That lock guards
 * mDirtyFlags, which every setter and every pass share.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sk.app.image.ImageUtils;
import com.sk.bean.CircleBean;
import com.zquanta.android.R;

/**
 * Binds one selectable circle row: cover image and name from a CircleBean, plus a click listener
 * on the root.
 */
public class ListItemCircleSelectorBindingImpl extends ListItemCircleSelectorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the checkbox is found by id. Slots 1 and 2 come from binding tags in the layout, so
        // the size passed below is 4.
        sViewsWithIds.put(R.id.checkbox, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemCircleSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills slot 0 with the root, slots 1 and 2 with the tagged image and text
        // views, and slot 3 with the checkbox found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCircleSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.avatarImage.setTag(null);
        this.nicknameText.setTag(null);
        // Slot 0 is the root ConstraintLayout. Its tag is cleared before setRootTag so that the
        // root can carry this binding object instead.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Without this call nothing would be bound until a setter ran. It also replaces the
        // all-ones starting value of the flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and setCircle sets 0x2. 0x1 appears only in the mask
                // that guards the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter whose pass has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCircle(CircleBean Circle) {
        this.circle = Circle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 3 is the binding id of the circle variable
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter running during this pass sets its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are copied into locals, so the whole pass works with one value of each even
        // if a setter changes the field meanwhile.
        android.view.View.OnClickListener clickListener = this.clickListener;
        CircleBean circle = this.circle;
        java.lang.String circleName = null;
        java.lang.String coverImage = null;

        // Example: after only setCircle the flags are 0x2. 0x2 & 0x6 is nonzero, so image and name
        // rebind; 0x2 & 0x5 is zero, so the listener is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null circle both values stay null, and those nulls are still passed to
                // the views rather than skipped.
                if (circle != null) {
                    coverImage = circle.coverImageUrl;
                    circleName = circle.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The cover goes through ImageUtils.loadCircleImage and the name through the standard
            // TextView adapter, in that order, each time the circle or full-rebind bit is set.
            ImageUtils.loadCircleImage(this.avatarImage, coverImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, circleName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener here removes any listener the root had before.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 3 returns false, telling the caller the variable is not part of this
        // layout. A value passed with id 3 is cast to CircleBean, so an object of another type
        // throws ClassCastException.
        if (3 == variableId) {
            setCircle((CircleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never marks anything dirty or triggers
        // a rebind.
        return false;
    }
}
