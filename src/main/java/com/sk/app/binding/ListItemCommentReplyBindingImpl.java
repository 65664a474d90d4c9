/*
 * Concrete binding for a comment reply row. The constructor maps five tagged slots, stores the
 * four content views and the root, and invalidates so the first pass fills every view and sets the
 * listener. setUserInfo, or setVariable with id 5, stores the item, marks bit 0x2 and requests a
 * rebind. executeBindings snapshots and clears the flags, then pushes the nickname, avatar, create
 * time and content, and the listener only when its own bit or the full bit is set.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemCommentReplyBindingImpl extends ListItemCommentReplyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id map is used. All five slots are views that receive bound values, and their tags are
     * cleared below.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemCommentReplyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the tagged image and text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCommentReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs after all fields are set, because the rebind it requests uses every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means "everything". Both masks in executeBindings include it, so one
                // invalidation refreshes the text, the images and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setUserInfo(com.sk.app.comment.CommentItem UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // Only the userInfo bit is set, so the next pass leaves the click listener alone.
            mDirtyFlags |= 0x2L;
        }
        // 5 is the same id that setVariable accepts for userInfo.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The rest of the pass works on the local copy. A setter that runs mid-pass sets a
            // fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once per pass.
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.sk.app.comment.CommentItem userInfo = this.userInfo;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoContent = null;
        java.lang.String userInfoAvatar = null;
        java.sql.Date userInfoCreateTime = null;

        // 0x6 is the userInfo bit (0x2) or a full invalidation (0x4). With a null userInfo all
        // four values stay null and are still pushed, which blanks the previous row's content.
        if ((dirtyFlags & 0x6L) != 0) {
                if (userInfo != null) {
                    // read userInfo.content
                    userInfoContent = userInfo.content;
                    // read userInfo.nickname
                    userInfoNickname = userInfo.nickname;
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.avatar;
                    // read userInfo.createTime
                    userInfoCreateTime = userInfo.createTime;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoNickname);
            // The avatar uses loadAvatarSmall, and the time view is filled by setRelativeTime from
            // the java.sql.Date.
            com.sk.app.image.ImageUtils.loadAvatarSmall(this.avatarImage, userInfoAvatar);
            com.sk.app.image.ImageUtils.setRelativeTime(this.timeText, userInfoCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, userInfoContent);
        }
        // 0x5 is the clickListener bit (0x1) or a full invalidation. A null listener removes any
        // listener set earlier on the root.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is accepted, cast to CommentItem. Every other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (5 == variableId) {
            setUserInfo((com.sk.app.comment.CommentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
