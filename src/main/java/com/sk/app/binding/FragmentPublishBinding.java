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

/**
 * Binding for fragment_publish: the text input, the attachment list, and the circle, location and
 * visibility option rows with their icons.
 */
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
     * Argument order differs from field order. Several parameters share a type, so a swapped
     * argument still compiles but binds the wrong view.
     */
    protected FragmentPublishBinding(Object component, View view, int localFieldCount, ImageView imageView, ConstraintLayout constraintLayout, EditText editText, ImageView imageView2, ConstraintLayout constraintLayout2, RecyclerView recyclerView, SKToolbar sKToolbar, CheckBox checkBox, ImageView imageView3, ConstraintLayout constraintLayout3) {
        super(component, view, localFieldCount);
        this.circleImage = imageView;
        this.circleLayout = constraintLayout;
        this.editText = editText;
        this.locationImage = imageView2;
        this.locationLayout = constraintLayout2;
        this.recyclerView = recyclerView;
        this.toolbar = sKToolbar;
        this.visiableCheckbox = checkBox;
        this.visiableImage = imageView3;
        this.visiableLayout = constraintLayout3;
    }

    /**
     * Convenience overload that uses the default binding component.
     */
    public static FragmentPublishBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPublishBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // Inflates fragment_publish. The cast fails if that layout maps to another binding class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_publish, viewGroup, attachToRoot, component);
    }
}
