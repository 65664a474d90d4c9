/*
 * Binds a MessageBean to a circle-message row. From the message, its extra, and the extra's circle
 * and user, executeBindings derives the circle name, content, sender avatar and nickname, relative
 * time and two visibilities, and it sets clickListener on the root. setMessage and invalidateAll
 * record dirty bits under the lock and request a rebind. executeBindings takes and clears them in
 * one locked step, snapshots message and clickListener, and applies only the groups whose masks
 * the bits hit. Any null along the message chain turns the dependent values into null, false or 0
 * rather than throwing.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemMessageCircleBindingImpl extends CircleMessageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by ID. All six children are found by binding tags, so each has its
        // tag cleared in the constructor.
        sViewsWithIds = null;
    }
    /**
     * This starts as all ones, but the constructor's invalidateAll replaces it with 0x4, and every
     * shown access holds the object lock.
     */
    private long dirtyBits = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemMessageCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the children at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemMessageCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the superclass constructor's parameter order, not slot order. With
        // several TextViews and ImageViews side by side, a swapped index still compiles but binds
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.circleName.setTag(null);
        this.contentText.setTag(null);
        this.avatarImage.setTag(null);
        this.timestampText.setTag(null);
        this.nicknameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.readIndicator.setTag(null);
        setRootTag(root);
        // The full invalidation comes after rootLayout is assigned, because the scheduled pass
        // sets its click listener.
        invalidateAll();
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
                // 0x4 is the full-invalidation bit and lies in both masks 0x5 and 0x6. The message
                // views and the click listener are therefore both reapplied.
                dirtyBits = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setMessage(com.sk.bean.MessageBean Message) {
        // The field is written before the bit is set, so the pass that clears the bit reads this
        // message.
        this.message = Message;
        synchronized(this) {
            // Bit 0x1 marks the message as changed. Only the 0x5 mask covers it, so a new message
            // updates the views but does not reapply the click listener.
            dirtyBits |= 0x1L;
        }
        // Property id 10 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyBits;
        synchronized(this) {
            dirtyBits = this.dirtyBits;
            // Clearing under the lock means a setMessage during the pass sets 0x1 again and gets
            // one more pass instead of being lost.
            this.dirtyBits = 0;
        }
        // localize variables for thread safety
        com.sk.bean.MessageBean message = this.message;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Mask 0x5 covers the message bit 0x1 and the full-invalidation bit 0x4.
        long dirtyFlagEvaluation = dirtyBits & 0x5L;
        java.sql.Date messageCreateTimestamp;
        java.lang.String messageContent;
        int readIndicatorVisibility;
        int circleNameVisibility;
        java.lang.String messageExtraUserNickname;
        java.lang.String messageExtraCircleFormatName;
        java.lang.String messageExtraUserAvatar;
        if (dirtyFlagEvaluation != 0) {
            com.sk.bean.MessageExtraBean messageExtra;
            int messageReadFlag;
            // read message.content, message.createTimestamp, message.extra, message.readFlag
            if (message != null) {
                messageCreateTimestamp = message.createTimestamp;
                messageExtra = message.extra;
                messageReadFlag = message.readFlag;
                messageContent = message.content;
            } else {
                messageContent = null;
                messageCreateTimestamp = null;
                messageExtra = null;
                // A null message gives a readFlag of 0, which counts as unread below, so the read
                // indicator is shown.
                messageReadFlag = 0;
            }
            com.sk.bean.CircleBean messageExtraCircle;
            com.sk.bean.UserBean messageExtraUser;
            boolean messageExtraInCircle;
            // read message.extra.circle, message.extra.user, message.extra.inCircle
            if (messageExtra != null) {
                messageExtraCircle = messageExtra.circle;
                messageExtraUser = messageExtra.user;
                messageExtraInCircle = messageExtra.inCircle;
            } else {
                messageExtraCircle = null;
                messageExtraUser = null;
                // A null extra leaves inCircle false, which hides the circle name, and leaves user
                // null, so the nickname and avatar are null.
                messageExtraInCircle = false;
            }
            if (dirtyFlagEvaluation != 0) {
                dirtyBits |= messageExtraInCircle ? 0x10L : 0x8L;
            }
            boolean messageReadFlagEqualsZero = messageReadFlag == 0;
            if ((dirtyBits & 0x5L) != 0) {
                dirtyBits |= messageReadFlagEqualsZero ? 0x40L : 0x20L;
            }
            // Without a circle the name text becomes null. The view is hidden anyway unless
            // inCircle is true.
            messageExtraCircleFormatName = messageExtraCircle != null ? messageExtraCircle.getFormatName() : null;
            // read message.extra.user.nickname, message.extra.user.avatar
            if (messageExtraUser != null) {
                messageExtraUserNickname = messageExtraUser.nickname;
                messageExtraUserAvatar = messageExtraUser.avatar;
            } else {
                messageExtraUserAvatar = null;
                messageExtraUserNickname = null;
            }
            // the read indicator shows only for unread messages
            readIndicatorVisibility = messageReadFlagEqualsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            // For example, readFlag 1 with inCircle true gives readIndicator GONE and circleName
            // VISIBLE; readFlag 0 with inCircle false gives the reverse.
            circleNameVisibility = messageExtraInCircle ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // These defaults never reach a view: the updates below run under the same 0x5 mask,
            // which is zero on this path.
            readIndicatorVisibility = 0;
            messageContent = null;
            messageExtraUserAvatar = null;
            circleNameVisibility = 0;
            messageExtraCircleFormatName = null;
            messageCreateTimestamp = null;
            messageExtraUserNickname = null;
        }
        // Mask 0x6 covers the full-invalidation bit 0x4 and bit 0x2.
        long dirtyFlagEvaluation2 = dirtyBits & 0x6L;
        // This is the same 0x5 test as dirtyFlagEvaluation, so the values computed above are
        // written only on the pass that computed them.
        if ((dirtyBits & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circleName, messageExtraCircleFormatName);
            this.circleName.setVisibility(circleNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageContent);
            // The avatar and nickname come from message.extra.user, not from fields on the message
            // itself.
            com.sk.app.image.ImageUtils.loadAvatarMedium(this.avatarImage, messageExtraUserAvatar);
            com.sk.app.image.ImageUtils.setRelativeTime(this.timestampText, messageCreateTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, messageExtraUserNickname);
            this.readIndicator.setVisibility(readIndicatorVisibility);
        }
        if (dirtyFlagEvaluation2 != 0) {
            // A null clickListener clears any listener on the root.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 is the same property id that setMessage notifies, and any other id is rejected
        // with false.
        if (10 == variableId) {
            setMessage((com.sk.bean.MessageBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass receives a local field count of 0, so no observable fields are registered
        // and nothing is handled here.
        return false;
    }
}
