/*
 * Declares the gallery layout's views as public final fields set once in the constructor: two
 * lists, four text views and four constraint layouts. Callers reach them without looking them up
 * by id. The static inflate methods load R.layout.fragment_gallery through the data binding
 * library, which creates the concrete binding for that layout and fills these fields.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zquanta.android.R;

public abstract class GalleryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ConstraintLayout folderLayout;
    @NonNull
    public final RecyclerView folderRecyclerView;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final TextView previewButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleButton;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ConstraintLayout toolbarLayout;

    /**
     * Parameters follow the fields' alphabetical order, and a subclass must pass its cast views in
     * exactly that order, since two views of the same type swapped would still compile.
     * _localFieldCount is the number of observed fields the binding tracks.
     */
    protected GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomLayout, TextView cancelButton, ConstraintLayout folderLayout, RecyclerView folderRecyclerView, TextView nextButton, TextView previewButton, RecyclerView recyclerView, TextView titleButton, ConstraintLayout titleLayout, ConstraintLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.cancelButton = cancelButton;
        this.folderLayout = folderLayout;
        this.folderRecyclerView = folderRecyclerView;
        this.nextButton = nextButton;
        this.previewButton = previewButton;
        this.recyclerView = recyclerView;
        this.titleButton = titleButton;
        this.titleLayout = titleLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the component taken from DataBindingUtil's default,
        // which is null when none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
    }
}
