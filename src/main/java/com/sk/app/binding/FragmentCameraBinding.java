/*
 * Binding contract for the fragment_camera layout: six views are exposed as public final fields, a
 * click listener is left for a subclass to store through the abstract setClickListener, and static
 * inflate methods build the layout through ViewDataBinding.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zquanta.android.R;

public abstract class FragmentCameraBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageView captureImage;
    /**
     * No setter exists in this class; only a subclass's setClickListener can assign it.
     */
    protected View.OnClickListener clickListener;
    public final FrameLayout previewLayout;
    public final View shutterView;
    public final ImageView switchImage;
    public final TextView titleText;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * Subclasses must pass views in this parameter order, which differs from field order:
     * titleText first, switchImage last.
     */
    protected FragmentCameraBinding(Object component, View view, int localFieldCount, TextView titleText, ImageView backImage, View shutterView, FrameLayout previewLayout, ImageView captureImage, ImageView switchImage) {
        super(component, view, localFieldCount);
        this.titleText = titleText;
        this.backImage = backImage;
        this.shutterView = shutterView;
        this.previewLayout = previewLayout;
        this.captureImage = captureImage;
        this.switchImage = switchImage;
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, viewGroup, attachToRoot, component);
    }
}
