/*
 * Concrete binding for a comment row. The constructor maps five slots, stores the four content
 * views and the root, clears their tags and invalidates everything so the first pass fills every
 * view. setCircle, or setVariable with id 5, stores the CommentItem, sets bit 0x2 and requests a
 * rebind. executeBindings then copies the item's nickname, content, avatar and create time into
 * the views and, on a full rebind, sets the root's click listener. All flag reads and writes
 * happen under the object lock.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sk.app.comment.CommentItem;
import com.sk.app.image.ImageUtils;

import java.sql.Date;

/**
 * Binds a comment row from a CommentItem: avatar, relative create time and two texts, plus a click
 * listener on the root.
 */
public class ListItemCommentBindingImpl extends ListItemCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no ids. All four views come from binding tags at slots 1 to 4, so the size passed
     * below is 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of five, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: nameText is slot 3, imageView slot 1,
        // timeText slot 4 and contentText slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each tagged view has its binding tag cleared once mapBindings has located it, so the tag
        // is free after construction.
        this.nameText.setTag(null);
        this.imageView.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, because the rebind it
        // requests touches all of them.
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
            // Pending means at least one bit is set, whether from invalidateAll or setCircle, and
            // no pass has cleared it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCircle(CommentItem Circle) {
        this.circle = Circle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 5 is the binding id of the circle variable
        notifyPropertyChanged(5);
        // Notifies registered property callbacks of the change before the rebind pass runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setCircle racing this pass sets
        // a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals hold one copy of the listener and the item for the rest of the pass.
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String commentItemNickname = null;
        Date commentItemCreateTime = null;
        CommentItem circle = this.circle;
        java.lang.String commentItemContent = null;
        java.lang.String commentItemAvatar = null;

        // Example: after only setCircle the flags are 0x2. 0x2 & 0x6 is nonzero, so all four views
        // rebind; 0x2 & 0x5 is zero, so the listener is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null circle all four values stay null, and they are still passed to the
                // views rather than skipped.
                if (circle != null) {
                    commentItemNickname = circle.nickname;
                    commentItemContent = circle.content;
                    commentItemAvatar = circle.avatar;
                    commentItemCreateTime = circle.createTime;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, commentItemNickname);
            // The avatar loads through loadAvatarMedium, and the java.sql.Date create time goes to
            // setRelativeTime, which formats the time view.
            ImageUtils.loadAvatarMedium(this.imageView, commentItemAvatar);
            ImageUtils.setRelativeTime(this.timeText, commentItemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentItemContent);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passing a null listener clears whatever listener the root had before.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only binding id 5 is accepted, and the value is cast to CommentItem, so another type
        // passed with id 5 throws ClassCastException.
        if (5 == variableId) {
            setCircle((CommentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field change callbacks never cause a rebind.
        return false;
    }
}
