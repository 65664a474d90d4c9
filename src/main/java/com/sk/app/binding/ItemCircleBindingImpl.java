/*
 * Concrete binding for a circle list item: it copies a circle's cover URL, name and summary into
 * the item's views and attaches a click listener to the item root. setCircle, or setVariable with
 * id 3, stores the bean, sets its dirty bit and requests a rebind. executeBindings later copies
 * and clears the flags under the lock, reads the variables once and updates only the view groups
 * whose bits were set. The invite views are found through the id table, while the cover, name and
 * summary views are found by their binding tags in slots 1 to 3.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sk.app.image.ImageUtils;
import com.sk.bean.CircleBean;
import com.zquanta.android.R;

public class ItemCircleBindingImpl extends ItemCircleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the invite views need id entries, at slots 4 and 5; slot 0 is the root and slots 1
        // to 3 are the tagged views, so the size passed below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_invite_layout, 4);
        sViewsWithIds.put(R.id.item_invite, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index pairs: summaryText slot 3, coverImage 1, inviteText 5, inviteLayout 4, nameText 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[2]
            );
        // These views were located by their binding tags, which are cleared once they are
        // resolved.
        this.summaryText.setTag(null);
        this.coverImage.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks that executeBindings tests (0x6 and 0x5), so a full
            // invalidation rewrites the texts, the image and the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setCircle arriving during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass works on one consistent value.
        View.OnClickListener onClickListener = mOnClickListener;
        CircleBean circle = mCircle;
        java.lang.String circleSummary = null;
        java.lang.String circleCoverImageUrl = null;
        java.lang.String circleName = null;

        // Mask 0x6 is the circle bit plus the full-invalidation bit. For example, after setCircle
        // alone the flags are 0x2, so the texts and image update but the listener test against 0x5
        // gives 0.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null circle leaves all three values null, so both texts are cleared and
                // loadCircleImage receives a null URL.
                if (circle != null) {
                    // read circle.coverImageUrl
                    circleCoverImageUrl = circle.coverImageUrl;
                    // read circle.name
                    circleName = circle.name;
                    // read circle.summary
                    circleSummary = circle.summary;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, circleSummary);
            ImageUtils.loadCircleImage(this.coverImage, circleCoverImageUrl);
            TextViewBindingAdapter.setText(this.nameText, circleName);
        }
        // Mask 0x5 is the listener bit plus the full-invalidation bit; nothing in this class sets
        // 0x1, so here the listener is applied on full invalidation only.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
    }
    @Override
    public void setCircle(@Nullable CircleBean Circle) {
        this.mCircle = Circle;
        synchronized(this) {
            // Or-ing keeps any bits already pending, so an earlier invalidateAll is not lost.
            mDirtyFlags |= 0x2L;
        }
        // 3 is the same id that setVariable matches for the circle variable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): circle
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (3 == variableId) {
            setCircle((CircleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is held as a plain variable, not observed, so changes to its fields show only
        // after setCircle is called again.
        return false;
    }
}
