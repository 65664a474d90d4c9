/*
 * Typed binding for the message screen: the constructor takes twenty-five views in a fixed order
 * and keeps each in a public final field, and the static inflate methods create an instance from
 * R.layout.fragment_message through ViewDataBinding. Fields come in groups that share a name
 * prefix (comment, like, circle, timeline, invite). Each group has a ConstraintLayout and an
 * ImageView, and most also have text views. A SwipeRefreshLayout and SKToolbar sit alongside them.
 * No variables are declared, so callers work with the views directly.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public abstract class FragmentMessageBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView circleImage;
    public final androidx.constraintlayout.widget.ConstraintLayout circleLayout;
    public final android.widget.TextView circleNewsText;
    public final android.widget.TextView circleText;
    public final android.widget.ImageView commentImage;
    public final androidx.constraintlayout.widget.ConstraintLayout commentLayout;
    public final android.widget.TextView commentNewsText;
    public final android.widget.TextView commentText;
    /**
     * Declared as a plain View, so the constructor accepts any view class for it.
     */
    public final View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout inviteLayout;
    public final android.widget.ImageView inviteImage;
    public final android.widget.TextView itemContent;
    public final android.widget.ImageView itemImage;
    public final android.widget.TextView itemTime;
    public final android.widget.TextView itemTitle;
    public final android.widget.ImageView likeImage;
    public final androidx.constraintlayout.widget.ConstraintLayout likeLayout;
    public final android.widget.TextView likeNewsText;
    public final android.widget.TextView likeText;
    public final android.widget.TextView quanNewsText;
    /**
     * Only a reference is kept; refresh listeners and the refreshing state are left to whoever
     * holds this binding.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.ImageView timelineImage;
    /**
     * The timeline group has no news text field, unlike the comment, like and circle groups.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout timelineLayout;
    public final android.widget.TextView timelineText;
    /**
     * Custom toolbar widget from com.sk.app.widget.
     */
    public final com.sk.app.widget.SKToolbar toolbar;

    /**
     * Parameters are positional and many share a type; for example, itemContent, itemTime and
     * itemTitle are all TextView, so passing two in swapped order compiles but leaves each field
     * pointing at the other's view.
     */
    protected FragmentMessageBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView circleImage, androidx.constraintlayout.widget.ConstraintLayout circleLayout, android.widget.TextView circleNewsText, android.widget.TextView circleText
        , android.widget.ImageView commentImage, androidx.constraintlayout.widget.ConstraintLayout commentLayout, android.widget.TextView commentNewsText, android.widget.TextView commentText
        , View divider, androidx.constraintlayout.widget.ConstraintLayout inviteLayout, android.widget.ImageView inviteImage, android.widget.TextView itemContent
        , android.widget.ImageView itemImage, android.widget.TextView itemTime, android.widget.TextView itemTitle, android.widget.ImageView likeImage
        , androidx.constraintlayout.widget.ConstraintLayout likeLayout, android.widget.TextView likeNewsText, android.widget.TextView likeText, android.widget.TextView quanNewsText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, android.widget.ImageView timelineImage, androidx.constraintlayout.widget.ConstraintLayout timelineLayout, android.widget.TextView timelineText
        , com.sk.app.widget.SKToolbar toolbar
    ) {
        // localFieldCount is forwarded as given, and this class adds no observable fields of its
        // own.
        super(bindingComponent, root, localFieldCount
        );
        this.circleImage = circleImage;
        this.circleLayout = circleLayout;
        this.circleNewsText = circleNewsText;
        this.circleText = circleText;
        this.commentImage = commentImage;
        this.commentLayout = commentLayout;
        this.commentNewsText = commentNewsText;
        this.commentText = commentText;
        this.divider = divider;
        this.inviteLayout = inviteLayout;
        this.inviteImage = inviteImage;
        this.itemContent = itemContent;
        this.itemImage = itemImage;
        this.itemTime = itemTime;
        this.itemTitle = itemTitle;
        this.likeImage = likeImage;
        this.likeLayout = likeLayout;
        this.likeNewsText = likeNewsText;
        this.likeText = likeText;
        this.quanNewsText = quanNewsText;
        this.refreshLayout = refreshLayout;
        this.timelineImage = timelineImage;
        this.timelineLayout = timelineLayout;
        this.timelineText = timelineText;
        this.toolbar = toolbar;
    }

    /**
     * Same as the four-argument overload, using DataBindingUtil's default component.
     */
    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Returns the binding mapped to R.layout.fragment_message, cast to this type; the view
        // joins root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }
}
