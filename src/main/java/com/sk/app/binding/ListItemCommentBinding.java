/*
 * Base binding for a comment row. It stores the name, avatar, time and content views that a
 * subclass passes in, and it keeps the CommentItem in the circle field and a click listener, which
 * the subclass reads when it rebinds.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemCommentBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView nameText;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView timeText;
    public final android.widget.TextView contentText;
    // variables
    protected com.sk.app.comment.CommentItem circle;
    // listeners
    protected android.view.View.OnClickListener clickListener;

    /**
     * The views are passed in name, image, time, content order and stored once in final fields.
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected ListItemCommentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView nameText, android.widget.ImageView imageView, android.widget.TextView timeText, android.widget.TextView contentText
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.nameText = nameText;
        this.imageView = imageView;
        this.timeText = timeText;
        this.contentText = contentText;
    }
    /**
     * The circle variable holds a CommentItem. An implementation must store it, set its dirty bit
     * and request a rebind. Views change only when that pass runs.
     */
    public abstract void setCircle(com.sk.app.comment.CommentItem Circle);
}
