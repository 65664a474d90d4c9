/*
 * Holds a loading screen's three views (a content FrameLayout, a ProgressBar and a toolbar) as
 * final public fields. The protected constructor fills them from views a subclass has already
 * located.
 */
package com.sk.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.sk.app.widget.SKToolbar;

public abstract class LoadingBinding extends ViewDataBinding {
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.ProgressBar progressBar;
    public final com.sk.app.widget.SKToolbar toolbar;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame, ProgressBar progressBar, SKToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

}
