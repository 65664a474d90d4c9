/*
 * Concrete binding for the comment-more row. The constructor maps five slots, two found by id and
 * two by tag, then invalidates so the first pass loads the cover and name and sets the root
 * listener. executeBindings reads mCircle and mClickListener into locals, then updates the cover
 * and name when bit 0x2 or 0x4 is set and the listener when bit 0x1 or 0x4 is set. Flags are
 * shared state guarded by the object lock in every method that touches them.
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
import com.sk.bean.CircleBean;
import com.zquanta.android.R;

public class ListItemCommentMoreBindingImpl extends ListItemCommentMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two views with no bound values are mapped by id. coverImage and nameText are
        // found by binding tag in slots 1 and 2.
        sViewsWithIds.put(R.id.item_content, 3);
        sViewsWithIds.put(R.id.item_invite, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // 0x1 click listener, 0x2 circle, 0x4 invalidate all
    private long mDirtyFlags = -1L;
    public ListItemCommentMoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, cover 1, name 2, content 3, invite 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCommentMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        // Only the tag-located views have their tags cleared. itemContent and inviteButton were
        // found by id.
        this.coverImage.setTag(null);
        this.nameText.setTag(null);
        // The root from slot 0 is kept so that executeBindings can attach the click listener to
        // it.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // setRootTag runs after the root's own tag is cleared, so the root ends up tagged with
        // this binding.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshot and reset under the lock, so a setter racing this pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = this.mClickListener;
        // Each field is read once into a local, so one pass uses a single value even if the field
        // changes during it.
        CircleBean circle = this.mCircle;
        String coverImageUrl = null;
        String name = null;
        // 0x6 means the circle changed or a full invalidate. A null circle clears the name and
        // passes null to loadImage.
        if ((dirtyFlags & 0x6L) != 0 && circle != null) {
            coverImageUrl = circle.coverImageUrl;
            name = circle.name;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The cover goes through ImageUtils.loadImage even when the URL is null.
            ImageUtils.loadImage(this.coverImage, coverImageUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // 0x5 means the listener changed or a full invalidate. For example, setting only the
        // circle gives 0x2 & 0x5 = 0, leaving the listener as is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mRoot.setOnClickListener(listener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The return happens inside the lock, so it reflects the flags exactly as the last
            // setter or pass left them.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks, so the next pass rebinds the cover, name and listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Every id returns false, so a caller using setVariable learns that the value was not
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }
}
