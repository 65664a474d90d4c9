/*
 * Holds two ImageView references as public final fields for a data-binding layout; the constructor
 * stores whatever views it receives and forwards the rest to ViewDataBinding.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    protected DualImageBinding(Object component, View view, int localFieldCount, ImageView primaryImage, ImageView secondaryImage) {
        super(component, view, localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }
}
