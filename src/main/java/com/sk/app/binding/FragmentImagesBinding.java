/*
 * Abstract base that adds two public view references to the ViewDataBinding machinery.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.widget.SKToolbar;

/**
 * Holds the list and toolbar views of R.layout.fragment_images, assigned once by the generated
 * subclass.
 */
public abstract class FragmentImagesBinding extends ViewDataBinding {
    /**
     * Filled from slot 2 of the subclass's binding array.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final SKToolbar toolbar;

    protected FragmentImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SKToolbar toolbar
        ) {
        // The subclass passes 0 observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
