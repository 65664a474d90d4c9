/*
 * Serializable row model for the comment list, built from a CommentBean either as a top-level
 * comment or, through ofReply, as a reply that keeps its parent comment's id.
 */
package com.sk.app.comment;

import com.sk.bean.CommentBean;

import java.io.Serializable;
import java.sql.Date;

public class CommentItem implements Serializable {
    public int type = 0; // 0 comment 1 reply to comment
    /**
     * Set only by ofReply. It stays 0 for top-level comments.
     */
    public long parentId;
    public long commentId;
    public long uid;
    public String nickname;
    public String avatar;
    public String content;
    /**
     * Together with commentId, this is the adapter's identity key, so it should not be null.
     */
    public Date createTime;

    public CommentItem(CommentBean comment) {
        this.commentId = comment.id;
        this.uid = comment.commentatorUid;
        // commentator must not be null, or the constructor throws.
        this.nickname = comment.commentator.nickname;
        this.avatar = comment.commentator.avatar;
        this.content = comment.content;
        this.createTime = comment.createTimestamp;
    }

    public static CommentItem ofReply(CommentBean comment, long parentId) {
        CommentItem commentItem = new CommentItem(comment);
        commentItem.type = 1;
        commentItem.parentId = parentId;
        return commentItem;
    }

}
