/*
 * Holds the view references for a message list item and declares how a MessageBean reaches them. A
 * concrete subclass passes the eight resolved views to the constructor, which keeps them in public
 * final fields, and must implement setMessage. The root view and local field count go unchanged to
 * ViewDataBinding.
 */
package com.sk.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMessageItemBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView titleText;
    public final android.widget.TextView contentText;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView timeText;
    public final android.widget.TextView nicknameText;
    public final android.widget.TextView countText;
    public final android.widget.ImageView badgeImage;
    public final android.widget.ImageView iconImage;
    // variables
    protected com.sk.bean.MessageBean message;
    // listeners
    protected android.view.View.OnClickListener clickListener;

    /**
     * Views arrive by position, and the five TextView and three ImageView parameters share types,
     * so swapping two of a kind still compiles but binds the wrong widget.
     */
    protected AbstractMessageItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText, android.widget.TextView contentText, android.widget.ImageView avatarImage, android.widget.TextView timeText
        , android.widget.TextView nicknameText, android.widget.TextView countText, android.widget.ImageView badgeImage, android.widget.ImageView iconImage
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.titleText = titleText;
        this.contentText = contentText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.nicknameText = nicknameText;
        this.countText = countText;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
    }
    /**
     * This is the only abstract member, so every concrete item binding must supply it.
     */
    public abstract void setMessage(com.sk.bean.MessageBean Message);
}
