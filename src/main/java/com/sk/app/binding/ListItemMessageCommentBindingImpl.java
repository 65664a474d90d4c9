/*
 * Turns a MessageBean about a comment into a row: the commentator's avatar and nickname, the
 * message content and relative time, the first picture of the related moment, an unread dot, and
 * either an invite view or a display name. setMessage and invalidateAll record dirty bits under
 * the lock and request a rebind. executeBindings takes and clears the bits in one locked step and
 * derives every message value on a message or full-refresh pass. It then uses extra bits to decide
 * which display-name source to read, writes the views and, as a separate step, sets the root's
 * click listener.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sk.app.image.ImageUtils;
import com.sk.bean.CommentBean;
import com.sk.bean.MessageBean;
import com.sk.bean.MessageExtraBean;
import com.sk.bean.TimelineBean;
import com.sk.bean.UserBean;
import com.zquanta.android.R;

import java.sql.Date;
import java.util.ArrayList;

/**
 * Binds one message row. A null message or a null extra is allowed, and every derived value then
 * falls back to null, false or 0.
 */
public class ListItemMessageCommentBindingImpl extends ListItemMessageCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only item_reply (slot 9) is found by id. Slots 1 to 8 are found by tag and slot 0 is the
        // root, 10 slots in all.
        sViewsWithIds.put(R.id.item_reply, 9);
    }
    /**
     * This is the root ConstraintLayout from slot 0, and it receives the click listener.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemMessageCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten-slot array is handed to the private constructor, which casts each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemMessageCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots by parameter: displayNameText is 4, contentText 6, avatarImage 1, inviteLayout 5,
        // replyText 9, timeText 7, nicknameText 3, picturesImage 8 and unreadDot 2. The list must
        // match the superclass parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            );
        // Tags are reset on the tag-found views. replyText keeps its tag because it was found by
        // id.
        this.displayNameText.setTag(null);
        this.contentText.setTag(null);
        this.avatarImage.setTag(null);
        this.inviteLayout.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picturesImage.setTag(null);
        this.unreadDot.setTag(null);
        setRootTag(root);
        // This runs last, after mboundView0 is assigned, so the first scheduled pass can set its
        // click listener. It also replaces the all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit, and the masks 0x5 and 0x6 both include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 the constructor leaves before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear atomically, so a concurrent setMessage keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The two variables are read once after the lock is released, and the pass works on this
        // snapshot.
        MessageBean message = mMessage;
        View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String messageContent = null;
        TimelineBean moment = null;
        // These defaults are never written to views on their own, because the view writes use the
        // same 0x5 test that recomputes them.
        int unreadDotVisibility = 0;
        java.lang.String commentCommentatorNickname = null;
        java.lang.String commentCommentatorAvatar = null;
        java.lang.String momentPicsFirst = null;
        int inviteLayoutVisibility = 0;
        int displayNameVisibility = 0;
        boolean messageExtraHideInivite = false;
        Date messageCreateTimestamp = null;

        // 0x5 means message (0x1) or full refresh. Every message-derived value is recomputed
        // together.
        if ((dirtyFlags & 0x5L) != 0) {
                MessageExtraBean messageExtra = null;
                int messageReadFlag = 0;
                // With a null message, content and timestamp stay null, which clears the content
                // text and the time.
                if (message != null) {
                    // read message.createTimestamp
                    messageCreateTimestamp = message.createTimestamp;
                    // read message.extra
                    messageExtra = message.extra;
                    // read message.readFlag
                    messageReadFlag = message.readFlag;
                    // read message.content
                    messageContent = message.content;
                }

                CommentBean comment = null;
                boolean messageExtraShowInivite = false;
                // A null extra leaves comment and moment null and the invite flag false, so the
                // row takes the display-name branch.
                if (messageExtra != null) {
                    // read message.extra.comment
                    comment = messageExtra.comment;
                    // read message.extra.moment
                    moment = messageExtra.moment;
                    // read message.extra.showInivite
                    messageExtraShowInivite = messageExtra.isShowInivite();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(messageExtraShowInivite) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // readFlag 0 means unread. A null message also leaves readFlag at 0, so its dot is
                // shown.
                boolean messageUnread = messageReadFlag == 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(messageUnread) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                UserBean commentCommentator = null;
                if (comment != null) {
                    // read message.extra.comment.commentator
                    commentCommentator = comment.commentator;
                }
                ArrayList<String> momentPics = null;
                if (moment != null) {
                    // read message.extra.moment.pics
                    momentPics = moment.pics;
                }

                // The invite view and the display name are exclusive: exactly one of them is
                // VISIBLE and the other GONE.
                inviteLayoutVisibility = messageExtraShowInivite ? View.VISIBLE : View.GONE;
                // The invite flag is inverted once here and reused for both the display-name
                // visibility and the choice of name source.
                messageExtraHideInivite = !messageExtraShowInivite;
                unreadDotVisibility = messageUnread ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x5L) != 0) {
                // 0x10L: the circle display name is read, 0x8L: the message nickname is read
                if(messageExtraHideInivite) {
                        // For example, showInivite false sets 0x10, so the moment's circle display
                        // name is read below and 0x8 stays clear. showInivite true sets 0x8
                        // instead, and message.nickname is read.
                        dirtyFlags |= 0x10L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x200L;
                }
            }

                if (commentCommentator != null) {
                    // read message.extra.comment.commentator.nickname
                    commentCommentatorNickname = commentCommentator.nickname;
                    // read message.extra.comment.commentator.avatar
                    commentCommentatorAvatar = commentCommentator.avatar;
                }
                // getFromList returns null for an out-of-range index, so an empty pics list yields
                // a null first picture rather than an exception.
                if (momentPics != null) {
                    // read message.extra.moment.pics[0]
                    momentPicsFirst = getFromList(momentPics, 0);
                }
                displayNameVisibility = messageExtraHideInivite ? View.VISIBLE : View.GONE;
        }
        java.lang.String momentCircleDisplayName = null;
        // The circle display name is read only on the hidden-invite branch (0x10) and only when
        // moment is non-null.
        if ((dirtyFlags & 0x10L) != 0 && moment != null) {
                // read message.extra.moment.circleDisplayName
                momentCircleDisplayName = moment.getCircleDisplayName();
        }
        java.lang.String messageNickname = null;
        // The nickname is read only on the shown-invite branch (0x8).
        if ((dirtyFlags & 0x8L) != 0 && message != null) {
                // read message.nickname
                messageNickname = message.nickname;
        }
        java.lang.String displayName = null;
        if ((dirtyFlags & 0x5L) != 0) {
                // When showInivite is false, the moment's circle display name is used. When it is
                // true, message.nickname is used, though displayNameText is then GONE.
                displayName = messageExtraHideInivite ? momentCircleDisplayName : messageNickname;
        }

        // For example, a message with readFlag 1 and showInivite false, with a comment by a named
        // commentator and a moment holding two pics, shows that nickname, the first pic and the
        // circle display name. It also hides both the invite view and the unread dot.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.displayNameText, displayName);
            this.displayNameText.setVisibility(displayNameVisibility);
            TextViewBindingAdapter.setText(this.contentText, messageContent);
            // The avatar and nickname come from the comment's commentator, not the message.
            // Without a comment, both are null.
            ImageUtils.loadAvatarMedium(this.avatarImage, commentCommentatorAvatar);
            this.inviteLayout.setVisibility(inviteLayoutVisibility);
            // A null timestamp is passed to ImageUtils.setRelativeTime as is.
            ImageUtils.setRelativeTime(this.timeText, messageCreateTimestamp);
            TextViewBindingAdapter.setText(this.nicknameText, commentCommentatorNickname);
            // Only the first moment picture is shown. A null value is passed on when there is no
            // moment, no pics list, or an empty one.
            ImageUtils.loadMomentImage(this.picturesImage, momentPicsFirst);
            this.unreadDot.setVisibility(unreadDotVisibility);
        }
        // 0x6 means onClickListener (0x2) or full refresh. setMessage alone does not reapply the
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener clears any click listener on the root.
            this.mboundView0.setOnClickListener(onClickListener);
        }
    }
    @Override
    public void setMessage(@Nullable MessageBean Message) {
        // The field is written before 0x1 is set, so the pass that clears the bit reads this
        // message.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 10 is the id that setVariable accepts for this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): message.nickname
        flag 4 (0x10L): message.extra.moment.circleDisplayName
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 10 returns false and leaves the message unchanged.
        if (10 == variableId) {
            setMessage((MessageBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets a local field count of 0, so no observable fields are registered.
        return false;
    }
}
