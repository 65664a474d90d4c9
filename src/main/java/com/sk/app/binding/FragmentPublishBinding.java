/*
 * Binding contract for the fragment_publish layout: ten views, namely a toolbar, an EditText, a
 * RecyclerView and three ConstraintLayout rows with their images and one CheckBox, are exposed as
 * public final fields. Static inflate methods build the layout through ViewDataBinding, and the
 * constructor only stores the views it is given.
 */
package com.sk.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.widget.SKToolbar;
import com.zquanta.android.R;

public abstract class FragmentPublishBinding extends ViewDataBinding {
    public final ImageView circleImage;
    public final ConstraintLayout circleLayout;
    public final EditText editText;
    public final ImageView locationImage;
    public final ConstraintLayout locationLayout;
    public final RecyclerView recyclerView;
    public final SKToolbar toolbar;
    public final CheckBox visiableCheckbox;
    public final ImageView visiableImage;
    public final ConstraintLayout visiableLayout;

    /**
     * Parameters follow the fields' alphabetical order; a subclass must pass its views in exactly
     * this sequence, or fields receive the wrong view.
     */
    protected FragmentPublishBinding(Object component, View view, int localFieldCount, ImageView circleImage, ConstraintLayout circleLayout, EditText editText, ImageView locationImage, ConstraintLayout locationLayout, RecyclerView recyclerView, SKToolbar toolbar, CheckBox visiableCheckbox, ImageView visiableImage, ConstraintLayout visiableLayout) {
        super(component, view, localFieldCount);
        this.circleImage = circleImage;
        this.circleLayout = circleLayout;
        this.editText = editText;
        this.locationImage = locationImage;
        this.locationLayout = locationLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.visiableCheckbox = visiableCheckbox;
        this.visiableImage = visiableImage;
        this.visiableLayout = visiableLayout;
    }

    /**
     * Supplies DataBindingUtil's default component.
     */
    public static FragmentPublishBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPublishBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_publish, adding it to viewGroup only when attachToRoot is
        // true, and returns the resulting binding cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_publish, viewGroup, attachToRoot, component);
    }
}
