/*
 * Holds the views of a single circle message row (circle name, content text, avatar, timestamp,
 * nickname and a read indicator) in final public fields set by the protected constructor. The
 * message and clickListener fields are protected state for a concrete subclass, which must
 * implement setMessage.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CircleMessageItemBinding extends ViewDataBinding {
    protected com.sk.bean.MessageBean message;
    public final android.widget.TextView circleName;
    public final android.widget.TextView contentText;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView timestampText;
    public final android.widget.TextView nicknameText;
    public final android.widget.ImageView readIndicator;

    protected android.view.View.OnClickListener clickListener;

    /**
     * Takes the six row views in the same order as the fields. Because four of them are TextViews,
     * swapping two arguments still compiles but wires the wrong view.
     */
    protected CircleMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView circleName, android.widget.TextView contentText, android.widget.ImageView avatarImage
        , android.widget.TextView timestampText, android.widget.TextView nicknameText, android.widget.ImageView readIndicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleName = circleName;
        this.contentText = contentText;
        this.avatarImage = avatarImage;
        this.timestampText = timestampText;
        this.nicknameText = nicknameText;
        this.readIndicator = readIndicator;
    }
    /**
     * Abstract, so each concrete binding decides how a MessageBean is stored and applied to the
     * row.
     */
    public abstract void setMessage(com.sk.bean.MessageBean message);

}
