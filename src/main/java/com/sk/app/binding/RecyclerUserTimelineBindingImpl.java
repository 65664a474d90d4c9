/*
 * Loads the first picture of a timeline into a row's image. setTimeline, reached directly or
 * through setVariable with id 1, stores the bean and marks it dirty, and invalidateAll marks
 * everything dirty. executeBindings snapshots and zeroes the flags under the lock. If either bit
 * was set, it passes the first picture, possibly null, to ImageUtils.loadTimelineImage.
 * Construction maps the root and the image, clears their tags and schedules the first pass.
 */
package com.sk.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sk.app.image.ImageUtils;
import com.sk.bean.SourceTimelineBean;
import com.sk.bean.TimelineBean;

import java.util.ArrayList;

/**
 * Dirty bits: 1 is timeline, 2 is a full invalidation. Mask 3 covers both.
 */
public class RecyclerUserTimelineBindingImpl extends RecyclerUserTimelineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public RecyclerUserTimelineBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the image.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerUserTimelineBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
        );
        // All ones until invalidateAll below narrows it to bit 2; in both states
        // hasPendingBindings reports true.
        mDirtyFlags = -1;
        // Clears the binding tag that mapBindings used to find the image.
        image.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and zero happen under one lock, so a setTimeline arriving during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SourceTimelineBean timeline = this.timeline;

        final long andTimeline = flags & 3;
        String pic0 = null;

        // Only the first picture is shown. If timeline or pics is null, pic0 stays null and
        // loadTimelineImage is still called with it.
        if (andTimeline != 0) {
            ArrayList<String> pics = timeline != null ? timeline.pics : null;
            if (pics != null) {
                // Only index 0 is read; later pictures in the list are not used by this pass.
                pic0 = getFromList(pics, 0);
            }
        }
        if (andTimeline != 0) {
            ImageUtils.loadTimelineImage(image, pic0);
        }
    }

    @Override
    public void setTimeline( TimelineBean timeline) {
        this.timeline = timeline;
        synchronized (this) {
            // The bit is set after the field write, so the scheduled rebind sees the new timeline.
            mDirtyFlags |= 1;
        }
        // 1 is the same id that setVariable accepts for timeline.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is enough, because mask 3 includes it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setTimeline((TimelineBean) variable);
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
