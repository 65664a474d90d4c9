/*
 * One comment from JSON, with commenter id and user, text, reply count, timestamps, a type code
 * and nested replies.
 */
package com.sk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.sql.Date;
import java.util.List;

public class CommentBean implements Serializable {


    public long id;
    @SerializedName("commentator_id")
    public long commentatorUid;
    public String content;
    @SerializedName("sub_comment_num")
    public int subCommentCount;
    @SerializedName("created_at")
    public Date createTimestamp;
    @SerializedName("updated_at")
    public Date updateTimestamp;
    public int type;
    public UserBean commentator;
    /**
     * Replies use CommentBean again, so a comment tree can nest as deep as the JSON gives.
     */
    @SerializedName("sub_comment")
    public List<CommentBean> subComments;
}
