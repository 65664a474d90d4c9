/*
 * Declares the single image of a timeline row and the bindable TimelineBean behind it.
 * RecyclerUserTimelineBindingImpl stores timeline and, on the next pass, loads its first picture
 * into image.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sk.bean.TimelineBean;

/**
 * Binds one image to a TimelineBean.
 */
public abstract class RecyclerUserTimelineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @Bindable
    protected TimelineBean timeline;

    protected RecyclerUserTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * Implementations must mark timeline dirty and schedule a rebind.
     */
    public abstract void setTimeline( TimelineBean timeline);
}
