/*
 * Binds a TimelineBean, the current user's id, an expanded flag and a click listener onto a
 * timeline item view. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the flags and recomputes only the values whose inputs
 * changed: counts, texts, icons and location from the timeline; owner and quan-row visibility from
 * the timeline plus current uid; circle-name visibility from expanded plus the timeline; and the
 * root's click listener. setVariable routes generic variable ids to the three setters.
 */
package com.sk.app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sk.app.image.ImageUtils;
import com.sk.app.widget.CircleTextView;
import com.sk.app.widget.IndicatorView;
import com.sk.bean.CircleBean;
import com.sk.bean.TimelineBean;
import com.sk.bean.UserBean;
import com.zquanta.android.R;

import java.sql.Date;

public class TimelineItemBindingImpl extends TimelineItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 13 to 20, views executeBindings never writes to; the bound views in slots 1 to
     * 12 are absent from this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.indicator_view, 14);
        sViewsWithIds.put(R.id.bottom_view, 15);
        sViewsWithIds.put(R.id.item_title, 16);
        sViewsWithIds.put(R.id.comment_layout, 17);
        sViewsWithIds.put(R.id.comment_image, 18);
        sViewsWithIds.put(R.id.like_layout, 19);
        sViewsWithIds.put(R.id.share_or_head_image, 20);
    }

    public TimelineItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 21 slots: the root at 0, the twelve bound views at 1 to 12 and the eight id-mapped views
        // at 13 to 20.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private TimelineItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, bottomView
        // comes first from slot 15 and viewPager last from slot 13. A wrong index assigns the
        // wrong view or throws ClassCastException.
        super(bindingComponent, view, 0, (View) bindings[15], (ImageView) bindings[18], (ConstraintLayout) bindings[17], (TextView) bindings[7], (ImageView) bindings[1], (IndicatorView) bindings[14], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[2], (CircleTextView) bindings[16], (ImageView) bindings[8], (ConstraintLayout) bindings[19], (TextView) bindings[9], (ImageView) bindings[11], (ConstraintLayout) bindings[10], (TextView) bindings[12], (ImageView) bindings[20], (ViewPager) bindings[13]);
        this.mDirtyFlags = -1;
        // Tags are cleared on exactly the views executeBindings writes to, slots 0 to 12.
        this.commentCountText.setTag(null);
        this.avatarImage.setTag(null);
        this.circleNameText.setTag(null);
        this.contentText.setTag(null);
        this.ownerLayout.setTag(null);
        this.locationText.setTag(null);
        this.timeText.setTag(null);
        this.likeImage.setTag(null);
        this.likeCountText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quanImage.setTag(null);
        this.quanLayout.setTag(null);
        this.quanCountText.setTag(null);
        setRootTag(view);
        // Marks every input dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 satisfies every mask executeBindings tests (0x19, 0x1c, 0x18, 0x12), so the next
            // pass rewrites every bound view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setCurrentUid(long CurrentUid) {
        // Bit 4 feeds only the 0x1c mask, so just owner and quan-row visibility are recomputed;
        // notifyPropertyChanged uses the id that setVariable maps to this setter.
        this.currentUid = CurrentUid;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setTimeline(TimelineBean Timeline) {
        this.timeline = Timeline;
        synchronized (this) {
            // Bit 8 is in 0x19, 0x1c and 0x18, so a new timeline refreshes every timeline-derived
            // text, icon and visibility.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            // Bit 1 appears only in 0x19, so changing expanded recomputes just circleNameText's
            // visibility.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    // Dirty bits: 1 expanded, 2 click listener, 4 current uid, 8 timeline, 16 all;
    // the higher bits record which branch each expression took.
    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock before any work, so a setter called during
        // the pass sets bits for a later pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Inputs are read into locals once, so every expression in this pass sees the same values.
        boolean expanded = this.expanded;
        View.OnClickListener clickListener = this.clickListener;
        long currentUid = this.currentUid;
        TimelineBean timeline = this.timeline;
        // Records the expanded branch; 0x2000 (not expanded) is the only branch bit read later, to
        // decide whether circleId must be checked.
        if ((dirtyFlags & 0x19L) != 0) {
            if (expanded) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }
        String commentCountString = null;
        String avatar = null;
        String circleName = null;
        String content = null;
        String region = null;
        Date createTimestamp = null;
        Drawable likeDrawable = null;
        String likeCountString = null;
        Drawable quanDrawable = null;
        String quanCountString = null;
        // Defaults used when a block is skipped; each is only applied under the same mask that
        // computes it.
        int locationVisibility = View.VISIBLE;
        boolean hideQuan = false;
        boolean isOwner = false;
        int ownerVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x1cL) != 0) {
            // Timeline-only part: a change of just currentUid (bit 4) skips it, and its results
            // are only applied under the same 0x18 mask.
            if ((dirtyFlags & 0x18L) != 0) {
                CircleBean circle = null;
                UserBean user = null;
                boolean like = false;
                boolean quan = false;
                int commentCount = 0;
                int likeCount = 0;
                int quanCount = 0;
                // With a null timeline every count stays 0 and like and quan stay false, so the
                // view shows "0" and unchecked icons.
                if (timeline != null) {
                    commentCount = timeline.commentCount;
                    user = timeline.user;
                    region = timeline.region;
                    quanCount = timeline.quanCount;
                    createTimestamp = timeline.createTimestamp;
                    quan = timeline.quan;
                    content = timeline.content;
                    likeCount = timeline.likeCount;
                    like = timeline.like;
                    circle = timeline.circle;
                }
                if (quan) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
                if (like) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                commentCountString = Integer.toString(commentCount);
                // An empty or null region hides locationText, and any non-empty region shows it.
                boolean emptyRegion = TextUtils.isEmpty(region);
                quanCountString = Integer.toString(quanCount);
                if (quan) {
                    quanDrawable = ViewDataBinding.getDrawableFromResource(this.quanImage, R.drawable.home_quan_checked);
                } else {
                    quanDrawable = ViewDataBinding.getDrawableFromResource(this.quanImage, R.drawable.home_quan_unchecked);
                }
                likeCountString = Integer.toString(likeCount);
                if (like) {
                    likeDrawable = ViewDataBinding.getDrawableFromResource(this.likeImage, R.drawable.home_like_checked);
                } else {
                    likeDrawable = ViewDataBinding.getDrawableFromResource(this.likeImage, R.drawable.home_like_unchecked);
                }
                if (emptyRegion) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                // user and circle may be null even with a timeline; each then yields a null text.
                avatar = user != null ? user.avatar : null;
                circleName = circle != null ? circle.name : null;
                locationVisibility = emptyRegion ? View.GONE : View.VISIBLE;
            }
            boolean showQuan = false;
            long uid = 0;
            // Runs for bit 4 as well, since ownership needs timeline.uid; a null timeline leaves
            // uid 0, so with currentUid 0 the item counts as owned.
            if (timeline != null) {
                showQuan = timeline.isShowQuan();
                uid = timeline.uid;
            }
            hideQuan = !showQuan;
            // For example, timeline.uid 42 and currentUid 42 make ownerLayout VISIBLE; currentUid
            // 7 makes it GONE.
            isOwner = uid == currentUid;
            if (hideQuan) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            if (isOwner) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            ownerVisibility = isOwner ? View.VISIBLE : View.GONE;
        }
        int quanLayoutVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x1cL) != 0) {
            // The quan row is hidden for the owner or when isShowQuan is false; for example,
            // showQuan true with uid 5 and currentUid 9 leaves it VISIBLE, while the same with
            // currentUid 5 hides it.
            boolean hideQuanLayout = hideQuan || isOwner;
            if (hideQuanLayout) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            quanLayoutVisibility = hideQuanLayout ? View.GONE : View.VISIBLE;
        }
        boolean emptyCircleId = false;
        // Runs only when expanded was false, since expanded alone already hides the circle name
        // and circleId then need not be read.
        if ((dirtyFlags & 0x2000L) != 0) {
            emptyCircleId = TextUtils.isEmpty(timeline != null ? timeline.circleId : null);
        }
        int circleNameVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x19L) != 0) {
            // For example, expanded false and circleId "c1" show the circle name; expanded true or
            // an empty circleId hides it.
            boolean hideCircleName = expanded || emptyCircleId;
            if (hideCircleName) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            circleNameVisibility = hideCircleName ? View.GONE : View.VISIBLE;
        }
        // Bit 4 alone never reaches here, so a uid change leaves texts and icons untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.commentCountText, commentCountString);
            ImageUtils.loadAvatarMedium(this.avatarImage, avatar);
            TextViewBindingAdapter.setText(this.circleNameText, circleName);
            TextViewBindingAdapter.setText(this.contentText, content);
            this.locationText.setVisibility(locationVisibility);
            // The location text is set through ImageUtils even when the view is GONE.
            ImageUtils.setPoiTitle(this.locationText, region);
            ImageUtils.setRelativeTime(this.timeText, createTimestamp);
            ImageViewBindingAdapter.setImageDrawable(this.likeImage, likeDrawable);
            TextViewBindingAdapter.setText(this.likeCountText, likeCountString);
            ImageViewBindingAdapter.setImageDrawable(this.quanImage, quanDrawable);
            TextViewBindingAdapter.setText(this.quanCountText, quanCountString);
        }
        // Same 0x19 mask that computed circleNameVisibility, so the local is never applied at its
        // default.
        if ((dirtyFlags & 0x19L) != 0) {
            this.circleNameText.setVisibility(circleNameVisibility);
        }
        // Uses the 0x1c mask under which both visibilities were computed.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.ownerLayout.setVisibility(ownerVisibility);
            this.quanLayout.setVisibility(quanLayoutVisibility);
        }
        // The listener is set on bit 2 or a full invalidation; a null listener clears any previous
        // one.
        if ((dirtyFlags & 0x12L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match the ones each setter passes to notifyPropertyChanged; unknown ids return false
        // so the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (11 == variableId) {
            // The unboxing casts need a non-null Long here and a non-null Boolean for id 8,
            // otherwise they throw.
            setCurrentUid((long) variable);
        } else if (1 == variableId) {
            setTimeline((TimelineBean) variable);
        } else if (8 == variableId) {
            setExpanded((boolean) variable);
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
