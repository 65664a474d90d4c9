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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sk.app.image.ImageUtils;
import com.sk.bean.MessageBean;
import com.sk.bean.MessageExtraBean;
import com.sk.bean.TimelineBean;
import com.sk.bean.UserBean;

import java.sql.Date;
import java.util.ArrayList;

/**
 * Binds one moment message row: the user avatar and nickname from the message extra, the content,
 * the time, the first picture, an unread marker, and either an invite label or a display name.
 */
public class ListItemMessageLikeBindingImpl extends BaseMessageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // 0x1 message, 0x2 click listener, 0x4 invalidate all; higher bits track the taken branches
    private long mDirtyFlags = -1L;
    public ListItemMessageLikeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots. Slot 0 is the root and slots 1 to 8 are the views passed below. With no id
        // map, every view is found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemMessageLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
        );
        // The binding tags have already served to locate these views, so they are cleared. The
        // root gets its own tag from setRootTag.
        this.displayNameText.setTag(null);
        this.contentText.setTag(null);
        this.avatarImage.setTag(null);
        this.inviteText.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.picsImage.setTag(null);
        this.readFlagView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock. A setter running during this pass then marks
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageBean bean = this.message;
        View.OnClickListener listener = this.clickListener;
        String content = null;
        TimelineBean moment = null;
        String nickname = null;
        String avatar = null;
        int readFlagVisibility = 0;
        String firstPic = null;
        int displayNameVisibility = 0;
        int inviteVisibility = 0;
        boolean hideInvite = false;
        Date createTimestamp = null;
        // 0x5 means the message changed or everything was invalidated. All message-derived views
        // are refreshed together.
        if ((dirtyFlags & 0x5L) != 0) {
            MessageExtraBean extra = null;
            int readFlag = 0;
            // A null message leaves readFlag at 0 and extra null, so the unread marker shows and
            // the invite label stays hidden.
            if (bean != null) {
                createTimestamp = bean.createTimestamp;
                extra = bean.extra;
                readFlag = bean.readFlag;
                content = bean.content;
            }
            UserBean user = null;
            boolean showInvite = false;
            if (extra != null) {
                moment = extra.moment;
                user = extra.user;
                showInvite = extra.isShowInivite();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (showInvite) ?
                        0x40L :  0x20L;
            }
            // Any nonzero readFlag counts as read. For example, 0 shows the marker, while 1 or 2
            // hide it.
            boolean unread = readFlag == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (unread) ?
                        0x100L :  0x80L;
            }
            ArrayList<String> pics = null;
            if (moment != null) {
                pics = moment.pics;
            }
            if (user != null) {
                nickname = user.nickname;
                avatar = user.avatar;
            }
            // The invite label and the display name are exclusive: exactly one of them is VISIBLE.
            inviteVisibility = ((showInvite) ? View.VISIBLE : View.GONE);
            hideInvite = !showInvite;
            // the unread marker is shown while readFlag is 0
            readFlagVisibility = ((unread) ? View.VISIBLE : View.GONE);
            // 0x10 is set when the invite is hidden and allows reading the circle name. 0x8 is set
            // when it is shown and allows reading the sender nickname.
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (hideInvite) ?
                        0x10L :  0x8L;
                dirtyFlags |= (hideInvite) ?
                        0x400L :  0x200L;
            }
            // getFromList returns null for an empty list, so a moment without pictures passes null
            // to loadMomentImage.
            if (pics != null) {
                // first picture of the moment
                firstPic = ViewDataBinding.getFromList(pics, 0);
            }
            displayNameVisibility = ((hideInvite) ? View.VISIBLE : View.GONE);
        }
        String circleName = null;
        // Read only when the invite is hidden and the moment exists; otherwise the name stays
        // null.
        if ((dirtyFlags & 0x10L) != 0 && moment != null) {
            circleName = moment.getCircleDisplayName();
        }
        String senderNickname = null;
        // This nickname comes from the message itself, not from extra.user like nicknameText.
        if ((dirtyFlags & 0x8L) != 0 && bean != null) {
            senderNickname = bean.nickname;
        }
        String displayName = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // circle name unless this is an invite, else the sender's nickname
            displayName = ((hideInvite) ? circleName : senderNickname);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.displayNameText, displayName);
            this.displayNameText.setVisibility(displayNameVisibility);
            TextViewBindingAdapter.setText(this.contentText, content);
            ImageUtils.loadAvatarMedium(this.avatarImage, avatar);
            this.inviteText.setVisibility(inviteVisibility);
            ImageUtils.setRelativeTime(this.timeText, createTimestamp);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
            ImageUtils.loadMomentImage(this.picsImage, firstPic);
            this.readFlagView.setVisibility(readFlagVisibility);
        }
        // 0x6 means the listener changed or everything was invalidated. A message change alone
        // leaves the listener in place.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mRoot.setOnClickListener(listener);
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
        // 0x4 matches both the 0x5 and 0x6 masks, so the next pass rebinds every view and the
        // listener.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setMessage(@Nullable MessageBean Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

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
