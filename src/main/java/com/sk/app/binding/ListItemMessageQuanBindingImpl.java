package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a MessageBean to a message row: a circle name or invite label, the sender's avatar and
 * nickname, the first moment picture and an unread marker.
 */
public class ListItemMessageQuanBindingImpl extends BaseMessageItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMessageQuanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the eight views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemMessageQuanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            );
        this.displayNameText.setTag(null);
        this.contentText.setTag(null);
        this.avatarImage.setTag(null);
        this.inviteText.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picsImage.setTag(null);
        this.readFlagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Both masks 0x5 and 0x6 include it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setMessage(com.sk.bean.MessageBean Message) {
        this.message = Message;
        synchronized(this) {
            // Marks only the message bit, so the click listener is not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sk.bean.MessageBean message = this.message;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String messageContent = null;
        com.sk.bean.TimelineBean messageExtraMoment = null;
        java.lang.String nickname = null;
        java.lang.String messageExtraUserAvatar = null;
        int readFlagViewVisibility = 0;
        java.lang.String pics0 = null;
        int displayNameTextVisibility = 0;
        int inviteTextVisibility = 0;
        boolean showCircleName = false;
        java.sql.Date messageCreateTimestamp = null;

        // 0x5 is the message bit or a full invalidation. With a null message every read keeps its
        // default: readFlag stays 0, so the unread marker shows, and extra stays null.
        if ((dirtyFlags & 0x5L) != 0) {
                com.sk.bean.MessageExtraBean messageExtra = null;
                int readFlag = 0;
                if (message != null) {
                    // read message.createTimestamp
                    messageCreateTimestamp = message.createTimestamp;
                    // read message.extra
                    messageExtra = message.extra;
                    // read message.readFlag
                    readFlag = message.readFlag;
                    // read message.content
                    messageContent = message.content;
                }
                com.sk.bean.UserBean messageExtraUser = null;
                boolean messageExtraIsShowInivite = false;
                // A null extra leaves moment and user null and isShowInivite false. The invite
                // label is then hidden and the display-name view is shown.
                if (messageExtra != null) {
                    // read message.extra.moment
                    messageExtraMoment = messageExtra.moment;
                    // read message.extra.user
                    messageExtraUser = messageExtra.user;
                    // read message.extra.isShowInivite()
                    messageExtraIsShowInivite = messageExtra.isShowInivite();
                }
            // These branch bits exist only in the local dirtyFlags copy. They decide which of the
            // lazy reads below run.
            if((dirtyFlags & 0x5L) != 0) {
                if(messageExtraIsShowInivite) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Any readFlag other than 0 counts as read.
                boolean unread = readFlag == 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(unread) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                java.util.ArrayList<java.lang.String> pics = null;
                if (messageExtraMoment != null) {
                    // read message.extra.moment.pics
                    pics = messageExtraMoment.pics;
                }
                if (messageExtraUser != null) {
                    // read message.extra.user.nickname
                    nickname = messageExtraUser.nickname;
                    // read message.extra.user.avatar
                    messageExtraUserAvatar = messageExtraUser.avatar;
                }

                inviteTextVisibility = messageExtraIsShowInivite ? android.view.View.VISIBLE : android.view.View.GONE;
                showCircleName = !messageExtraIsShowInivite;
                readFlagViewVisibility = unread ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x5L) != 0) {
                // 0x10 selects the circle-name read and 0x8 the message-nickname read. Exactly one
                // of them is set on this path.
                if(showCircleName) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }

                // getFromList also returns null for an empty list. A moment with no pictures
                // therefore passes null to loadMomentImage.
                pics0 = pics != null ? getFromList(pics, 0) : null;
                displayNameTextVisibility = showCircleName ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        java.lang.String circleDisplayName = null;
        // Read only when the circle name is shown. A null moment still yields a null name while
        // the view stays visible.
        if ((dirtyFlags & 0x10L) != 0) {
            if (messageExtraMoment != null) {
                // read message.extra.moment.getCircleDisplayName()
                circleDisplayName = messageExtraMoment.getCircleDisplayName();
            }
        }
        java.lang.String messageNickname = null;
        // Read only when the invite label is shown. displayNameText is GONE in that case but still
        // receives this text.
        if ((dirtyFlags & 0x8L) != 0) {
            if (message != null) {
                // read message.nickname
                messageNickname = message.nickname;
            }
        }
        java.lang.String displayName = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: isShowInivite true gives message.nickname in a hidden view. isShowInivite
            // false gives the moment's circle display name in a visible view.
            displayName = showCircleName ? circleDisplayName : messageNickname;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, displayName);
            this.displayNameText.setVisibility(displayNameTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageContent);
            com.sk.app.image.ImageUtils.loadCircleImage(this.avatarImage, messageExtraUserAvatar);
            this.inviteText.setVisibility(inviteTextVisibility);
            com.sk.app.image.ImageUtils.setRelativeTime(this.timeText, messageCreateTimestamp);
            // nicknameText takes the extra user's nickname, not message.nickname, which only feeds
            // the display name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nickname);
            com.sk.app.image.ImageUtils.loadMomentImage(this.picsImage, pics0);
            this.readFlagView.setVisibility(readFlagViewVisibility);
        }
        // 0x6 is the clickListener bit (0x2) or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): show the message nickname
        flag 4 (0x10L): show the circle display name
        flag 5 (0x20L): invite hidden
        flag 6 (0x40L): invite shown
        flag 7 (0x80L): message read
        flag 8 (0x100L): message unread
        flag 9 (0x200L): display name hidden
        flag 10 (0x400L): display name shown
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setMessage((com.sk.bean.MessageBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
