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

import java.sql.Date;

public class ListItemMessageListBindingImpl extends ListItemMessageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // 0x1 click listener, 0x2 message, 0x4 invalidate all
    private long mDirtyFlags = -1L;
    public ListItemMessageListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, avatar 1, nickname 2, content 3, time 4. With no id map, all are
        // found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        // Each view was located by its binding tag, so all five tags are cleared here.
        this.contentText.setTag(null);
        this.avatar.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, so a concurrent setter is not lost but triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = this.mClickListener;
        MessageBean bean = this.mMessage;
        String content = null;
        Date createTimestamp = null;
        String headimage = null;
        String nickname = null;
        // 0x6 means the message changed or a full invalidate. A null message clears the texts and
        // passes null to loadImage and setRelativeTime.
        if ((dirtyFlags & 0x6L) != 0 && bean != null) {
            headimage = bean.headimage;
            nickname = bean.nickname;
            content = bean.content;
            createTimestamp = bean.createTimestamp;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, content);
            ImageUtils.loadImage(this.avatar, headimage);
            ImageUtils.setRelativeTime(this.timeText, createTimestamp);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
        // 0x5 means the listener changed or a full invalidate. A message change alone (0x2 & 0x5 =
        // 0) keeps the current listener.
        if ((dirtyFlags & 0x5L) != 0) {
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
        synchronized(this) {
                // 0x4 satisfies both the 0x6 and 0x5 masks, so all four views and the listener
                // rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
