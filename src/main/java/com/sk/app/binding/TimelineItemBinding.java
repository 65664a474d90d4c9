/*
 * Binding contract for one timeline item: twenty views are public final fields, and four protected
 * inputs drive what the subclass binds: a timeline bean, the current user's id, an expanded flag
 * and a click listener. Three inputs have abstract setters; the click listener has none here. The
 * constructor only stores the views.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sk.app.widget.CircleTextView;
import com.sk.app.widget.IndicatorView;
import com.sk.bean.TimelineBean;

public abstract class TimelineItemBinding extends ViewDataBinding {
    public final View bottomView;
    protected View.OnClickListener clickListener;
    public final TextView commentCountText;
    public final ImageView commentImage;
    public final ConstraintLayout commentLayout;
    public final TextView contentText;
    public final TextView circleNameText;
    public final ImageView avatarImage;
    /**
     * The subclass compares it with timeline.uid to show ownerLayout and hide quanLayout when they
     * match.
     */
    protected long currentUid;
    /**
     * When true the subclass hides circleNameText without looking at the timeline's circleId.
     */
    protected boolean expanded;
    public final IndicatorView indicatorView;
    public final CircleTextView itemTitle;
    public final TextView likeCountText;
    public final ImageView likeImage;
    public final ConstraintLayout likeLayout;
    public final TextView locationText;
    public final TextView ownerLayout;
    public final TextView quanCountText;
    public final ImageView quanImage;
    public final ConstraintLayout quanLayout;
    public final ImageView shareOrHeadImage;
    protected TimelineBean timeline;
    public final TextView timeText;
    public final ViewPager viewPager;

    /**
     * Parameter order differs from field order; the subclass casts its bindings slots in exactly
     * this sequence, so any reorder must be mirrored there.
     */
    protected TimelineItemBinding(Object component, View view, int localFieldCount, View bottomView, ImageView commentImage, ConstraintLayout commentLayout, TextView commentCountText, ImageView avatarImage, IndicatorView indicatorView, TextView circleNameText, TextView contentText, TextView ownerLayout, TextView locationText, TextView timeText, CircleTextView itemTitle, ImageView likeImage, ConstraintLayout likeLayout, TextView likeCountText, ImageView quanImage, ConstraintLayout quanLayout, TextView quanCountText, ImageView shareOrHeadImage, ViewPager viewPager) {
        super(component, view, localFieldCount);
        this.bottomView = bottomView;
        this.commentImage = commentImage;
        this.commentLayout = commentLayout;
        this.commentCountText = commentCountText;
        this.avatarImage = avatarImage;
        this.indicatorView = indicatorView;
        this.circleNameText = circleNameText;
        this.contentText = contentText;
        this.ownerLayout = ownerLayout;
        this.locationText = locationText;
        this.timeText = timeText;
        this.itemTitle = itemTitle;
        this.likeImage = likeImage;
        this.likeLayout = likeLayout;
        this.likeCountText = likeCountText;
        this.quanImage = quanImage;
        this.quanLayout = quanLayout;
        this.quanCountText = quanCountText;
        this.shareOrHeadImage = shareOrHeadImage;
        this.viewPager = viewPager;
    }

    /**
     * In the subclass each setter stores its value, sets its own dirty bit and requests a rebind.
     */
    public abstract void setCurrentUid(long currentUid);

    public abstract void setExpanded(boolean expanded);

    /**
     * Null is accepted; the subclass then binds zero counts, unchecked icons and null texts.
     */
    public abstract void setTimeline(TimelineBean timelineBean);
}
