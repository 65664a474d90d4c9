/*
 * Applies a MessageBean to a message row: the nickname goes to titleText, the relative time of
 * createTimestamp to nicknameText, the content to contentText, and clickHandler to the root
 * layout. invalidateAll records a full-refresh bit and requests a rebind. executeBindings takes
 * and clears the bits under the lock, snapshots the two variables and applies each group whose
 * mask includes a set bit. The constructor locates five views, clears the tags on the tag-found
 * ones and starts with a full bind.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

/**
 * Binds a message to an item layout. The message's text fields go to three text views and the
 * click handler goes to the root. Every view field except rootLayout comes from the superclass.
 */
public class ListItemMessageBindingImpl extends ListItemMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is found by its ID rather than by a binding tag, so its tag is never
        // cleared below. It lands in slot 4.
        sViewsWithIds.put(R.id.item_image, 4);
    }
    /**
     * This starts as all ones, but the constructor's invalidateAll overwrites it with 0x4 before
     * any pass.
     */
    private long dirtyBits = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root layout, and 1 to 4 are the child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the superclass parameter order: 2 is titleText, 4 is avatarImage, 3
        // is nicknameText and 1 is contentText. Swapping two TextView slots still compiles but
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.nicknameText.setTag(null);
        this.contentText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs only after every view field and rootLayout are assigned, because the
        // pass it schedules writes to them.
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
                // Bit 0x4 is in both masks tested in executeBindings, so a full invalidation
                // reapplies both the texts and the click listener.
                dirtyBits = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyBits;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A change flagged during this pass
            // then schedules another pass instead of being lost.
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        com.sk.bean.MessageBean message = this.message;
        java.lang.String messageNickname = null;
        java.lang.String messageContent = null;
        java.sql.Date messageCreateTimestamp = null;
        long dirtyFlagEvaluation;
        long dirtyFlagEvaluation2;
        dirtyFlagEvaluation = dirtyBits & 0x5L;
        // 0x5 selects the message views and 0x6 the click listener. With bits 0x4, both results
        // are nonzero; with bits 0, neither group is touched.
        dirtyFlagEvaluation2 = dirtyBits & 0x6L;
        // With a null message all three values stay null, so the views are cleared rather than
        // keeping the previous item's data.
        if (dirtyFlagEvaluation2 != 0) {
            // read message.nickname
            if (message != null) {
                messageNickname = message.nickname;
            }
            // read message.content
            if (message != null) {
                messageContent = message.content;
            }
            // read message.createTimestamp
            if (message != null) {
                messageCreateTimestamp = message.createTimestamp;
            }
        }
        if (dirtyFlagEvaluation2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageNickname);
            // nicknameText receives the timestamp formatted by ImageUtils.setRelativeTime, not a
            // name, and a null timestamp is passed through.
            com.sk.app.image.ImageUtils.setRelativeTime(this.nicknameText, messageCreateTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageContent);
        }
        if (dirtyFlagEvaluation != 0) {
            // A null clickHandler clears any listener previously set on the root.
            this.rootLayout.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets a local field count of 0, so no observable fields are registered and
        // there is never a field change to act on.
        return false;
    }
}
