/*
 * Shows a CircleMemberBean's avatar in a member tile. setMember, reached directly or through
 * setVariable with id 9, stores the bean and marks it dirty. executeBindings reads and clears the
 * bits under the lock; if any bit was set, it loads member.user.avatar into avatarImage through
 * ImageUtils.loadMemberImage. frameImage is only mapped and untagged and is never written by a
 * pass.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * recycler_circle_member: a member tile of the circle grid; avatarImage shows the member avatar over the frameImage frame.
 */
public class RecyclerCircleMemberBindingImpl extends RecyclerCircleMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both images carry binding tags, so no id map is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RecyclerCircleMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, avatarImage at 1, frameImage at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerCircleMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.frameImage.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough: executeBindings tests mask 0x3, so a full invalidation reloads
            // the avatar even if setMember was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setMember(@Nullable com.sk.bean.CircleMemberBean member) {
        this.member = member;
        synchronized(this) {
            // ORs so that a pending invalidateAll bit survives.
            mDirtyFlags |= 0x1L;
        }
        // 9 is the member id that setVariable also accepts; listeners of that property are told
        // before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setMember((com.sk.bean.CircleMemberBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sk.bean.CircleMemberBean member = this.member;
        String avatar = null;
        // Example: invalidateAll before any setMember gives flags 0x2, and 0x2 & 0x3 is nonzero;
        // member is null, so loadMemberImage runs with a null avatar.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null member, or a member without a user, leaves avatar null instead of throwing.
            if (member != null && member.user != null) {
                avatar = member.user.avatar;
            }
            com.sk.app.image.ImageUtils.loadMemberImage(this.avatarImage, avatar);
        }
    }
    // dirty flag: 0x1 member, 0x2 invalidate all
}
