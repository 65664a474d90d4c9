/*
 * Concrete binding for the message screen: mapBindings fills a twenty-six-slot array from the
 * inflated tree. The private constructor passes twenty-five of those slots to the superclass in
 * its parameter order, and slot 0 becomes the root. The only work a bind does is a status bar
 * padding call on the root, gated by a single dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sk.app.image.ImageUtils;
import com.zquanta.android.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are array slots in view order; 0 is left for the root, so the ids take 1 through
        // 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.comment_layout, 3);
        sViewsWithIds.put(R.id.comment_image, 4);
        sViewsWithIds.put(R.id.comment_text, 5);
        sViewsWithIds.put(R.id.comment_news_text, 6);
        sViewsWithIds.put(R.id.like_layout, 7);
        sViewsWithIds.put(R.id.like_image, 8);
        sViewsWithIds.put(R.id.like_text, 9);
        sViewsWithIds.put(R.id.like_news_text, 10);
        sViewsWithIds.put(R.id.circle_layout, 11);
        sViewsWithIds.put(R.id.circle_image, 12);
        sViewsWithIds.put(R.id.circle_text, 13);
        sViewsWithIds.put(R.id.quan_news_text, 14);
        sViewsWithIds.put(R.id.timeline_layout, 15);
        sViewsWithIds.put(R.id.timeline_image, 16);
        sViewsWithIds.put(R.id.timeline_text, 17);
        sViewsWithIds.put(R.id.circle_news_text, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.invite_layout, 20);
        sViewsWithIds.put(R.id.item_image, 21);
        sViewsWithIds.put(R.id.invite_news_text, 22);
        sViewsWithIds.put(R.id.item_title, 23);
        sViewsWithIds.put(R.id.item_content, 24);
        sViewsWithIds.put(R.id.item_time, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 26 slots are the root plus the 25 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot filled for that id; for example, slot 12 holds the
        // circle_image view and goes to circleImage, and slot 1 holds the toolbar and goes last. A
        // view of the wrong class in a slot fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.sk.app.widget.SKToolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags is already all ones from its initialiser; this lowers it to 0x1 and requests
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Copying and clearing under the lock means an invalidateAll racing with this pass sets
        // the flag again for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: after invalidateAll the copy is 0x1, and 0x1 & 0x1 is nonzero, so the padding
        // call runs; a second executeBindings without another invalidateAll sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            ImageUtils.applyStatusBarPadding(this.rootLayout, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
