/*
 * ViewDataBinding base with no views; the constructor passes its three arguments straight to the
 * superclass.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleFrameBinding extends ViewDataBinding {
    protected SimpleFrameBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }
}
