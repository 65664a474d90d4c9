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

/**
 * Binding for one timeline entry. Views are fixed at construction, while the timeline, current uid
 * and expanded state come in through the abstract setters.
 */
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
     * Compared with the timeline's uid to decide which views show only for the owner.
     */
    protected long currentUid;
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
     * Many parameters share a type, so a swapped argument compiles but binds the wrong view. Keep
     * this order in step with the implementation.
     */
    protected TimelineItemBinding(Object component, View view, int localFieldCount, View view2, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, ImageView imageView2, IndicatorView indicatorView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, CircleTextView circleTextView, ImageView imageView3, ConstraintLayout constraintLayout2, TextView textView7, ImageView imageView4, ConstraintLayout constraintLayout3, TextView textView8, ImageView imageView5, ViewPager viewPager) {
        super(component, view, localFieldCount);
        this.bottomView = view2;
        this.commentImage = imageView;
        this.commentLayout = constraintLayout;
        this.commentCountText = textView;
        this.avatarImage = imageView2;
        this.indicatorView = indicatorView;
        this.circleNameText = textView2;
        this.contentText = textView3;
        this.ownerLayout = textView4;
        this.locationText = textView5;
        this.timeText = textView6;
        this.itemTitle = circleTextView;
        this.likeImage = imageView3;
        this.likeLayout = constraintLayout2;
        this.likeCountText = textView7;
        this.quanImage = imageView4;
        this.quanLayout = constraintLayout3;
        this.quanCountText = textView8;
        this.shareOrHeadImage = imageView5;
        this.viewPager = viewPager;
    }

    /**
     * The setters only record the value and schedule a rebind. Views change on the next binding
     * pass.
     */
    public abstract void setCurrentUid(long currentUid);

    public abstract void setExpanded(boolean expanded);

    public abstract void setTimeline(TimelineBean timelineBean);
}
