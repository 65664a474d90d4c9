package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sk.app.image.ImageUtils;
import com.sk.bean.CircleBean;
import com.sk.bean.MessageBean;
import com.sk.bean.MessageExtraBean;
import com.sk.bean.UserBean;
import com.zquanta.android.R;

import java.sql.Date;

/**
 * Binds one message row from a MessageBean, the circle and user held in its extra, its read flag
 * and a click listener.
 */
public class ListItemMessageInviteBindingImpl extends ListItemMessageInviteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only agree_text is found by id. Slots 1 to 6 come from binding tags, so the array size
        // is 8.
        sViewsWithIds.put(R.id.agree_text, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemMessageInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemMessageInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.avatarImage.setTag(null);
        this.nicknameText.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and setMessage sets 0x1. 0x2 appears only in the mask
                // that guards the click listener.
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
    public void setMessage(MessageBean Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is the binding id of the message variable
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock so a setMessage call during this pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageBean message = this.message;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String messageContent = null;
        java.lang.String circleInfoName = null;
        Date messageCreateTimestamp = null;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoAvatar = null;
        int readFlagVisibility = 0;
        int inCircleVisibility = 0;

        // Example: after only setMessage the flags are 0x1. 0x1 & 0x5 is nonzero, so every message
        // field rebinds; 0x1 & 0x6 is zero, so the listener is not reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            MessageExtraBean messageExtra = null;
            int messageReadFlag = 0;
            // A null message, extra, circle or user leaves its values at the defaults: null text,
            // a read flag of 0 and inCircle false.
            if (message != null) {
                messageCreateTimestamp = message.createTimestamp;
                messageExtra = message.extra;
                messageReadFlag = message.readFlag;
                messageContent = message.content;
            }

            CircleBean circleInfo = null;
            UserBean userInfo = null;
            boolean messageExtraInCircle = false;
            if (messageExtra != null) {
                circleInfo = messageExtra.circle;
                userInfo = messageExtra.user;
                messageExtraInCircle = messageExtra.inCircle;
            }
            // branch bits are only recorded, nothing reads them afterwards
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= messageExtraInCircle ? 0x10L : 0x8L;
            }

            // A read flag of 0 makes the badge VISIBLE. A null message also yields 0, so the badge
            // shows even with no message.
            boolean messageReadFlag0 = messageReadFlag == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= messageReadFlag0 ? 0x40L : 0x20L;
            }

            if (circleInfo != null) {
                // The circle name comes from getFormatName(), not from a raw field.
                circleInfoName = circleInfo.getFormatName();
            }
            if (userInfo != null) {
                userInfoNickname = userInfo.nickname;
                userInfoAvatar = userInfo.avatar;
            }
            readFlagVisibility = messageReadFlag0 ? View.VISIBLE : View.GONE;
            // inCircle false, which includes a null extra, sets contentText to GONE, so it takes
            // no layout space.
            inCircleVisibility = messageExtraInCircle ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, circleInfoName);
            this.contentText.setVisibility(inCircleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageContent);
            ImageUtils.loadAvatarMedium(this.avatarImage, userInfoAvatar);
            ImageUtils.setRelativeTime(this.nicknameText, messageCreateTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, userInfoNickname);
            this.badgeImage.setVisibility(readFlagVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setMessage((MessageBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
