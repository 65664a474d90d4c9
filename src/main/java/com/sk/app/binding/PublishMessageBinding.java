/*
 * Holds typed references to the seventeen views of a publish message form: a toolbar, an EditText
 * and a main RecyclerView, plus four groups for source, circle, location and visiable. Each group
 * has a ConstraintLayout together with some of an image, text, list or checkbox. The protected
 * constructor takes the views in alphabetical field order and stores each one in a final public
 * field. The concrete subclass supplies the views after locating them in the inflated layout.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PublishMessageBinding extends ViewDataBinding {
    public final android.widget.ImageView circleImage;
    public final androidx.constraintlayout.widget.ConstraintLayout circleLayout;
    public final androidx.recyclerview.widget.RecyclerView circleRecyclerView;
    public final android.widget.TextView circleText;
    public final android.widget.EditText edittext;
    public final android.widget.ImageView locationImage;
    public final androidx.constraintlayout.widget.ConstraintLayout locationLayout;
    public final androidx.recyclerview.widget.RecyclerView locationRecyclerView;
    public final android.widget.TextView locationText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout sourceLayout;
    public final androidx.recyclerview.widget.RecyclerView sourceRecyclerView;
    public final android.widget.TextView sourceText;
    public final com.sk.app.widget.SKToolbar toolbar;
    public final android.widget.CheckBox visiableCheckbox;
    public final android.widget.ImageView visiableImage;
    public final androidx.constraintlayout.widget.ConstraintLayout visiableLayout;

    /**
     * Arguments must match the field order exactly. Several share a type, such as the four
     * RecyclerViews and the four ConstraintLayouts, so swapping two of them compiles but wires the
     * wrong view into a field.
     */
    protected PublishMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView circleImage, androidx.constraintlayout.widget.ConstraintLayout circleLayout, androidx.recyclerview.widget.RecyclerView circleRecyclerView
        , android.widget.TextView circleText, android.widget.EditText edittext, android.widget.ImageView locationImage
        , androidx.constraintlayout.widget.ConstraintLayout locationLayout, androidx.recyclerview.widget.RecyclerView locationRecyclerView
        , android.widget.TextView locationText, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout sourceLayout
        , androidx.recyclerview.widget.RecyclerView sourceRecyclerView, android.widget.TextView sourceText, com.sk.app.widget.SKToolbar toolbar
        , android.widget.CheckBox visiableCheckbox, android.widget.ImageView visiableImage, androidx.constraintlayout.widget.ConstraintLayout visiableLayout
        ) {
        // _localFieldCount sizes the base class's table of observed fields, and
        // PublishMessageBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImage = circleImage;
        this.circleLayout = circleLayout;
        this.circleRecyclerView = circleRecyclerView;
        this.circleText = circleText;
        this.edittext = edittext;
        this.locationImage = locationImage;
        this.locationLayout = locationLayout;
        this.locationRecyclerView = locationRecyclerView;
        this.locationText = locationText;
        this.recyclerView = recyclerView;
        this.sourceLayout = sourceLayout;
        this.sourceRecyclerView = sourceRecyclerView;
        this.sourceText = sourceText;
        this.toolbar = toolbar;
        this.visiableCheckbox = visiableCheckbox;
        this.visiableImage = visiableImage;
        this.visiableLayout = visiableLayout;
    }

}
