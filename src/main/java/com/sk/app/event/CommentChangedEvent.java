/*
 * Event value pairing a moment's id with the comment count it now has, both set by the
 * constructor.
 */
package com.sk.app.event;

/**
 * A moment's id and its new comment count. Both fields are public and are not checked.
 */
public class CommentChangedEvent{
    public long id;
    public int commentCount;

    public CommentChangedEvent(long id, int commentCount){
        this.id = id;
        this.commentCount = commentCount;
    }
}
