/*
 * One page of comments together with the moment they belong to.
 */
package com.sk.bean;

import java.util.ArrayList;

public class CommentsBean {
    public int page;
    public int size;
    public int count;
    public ArrayList<CommentBean> data;
    public TimelineBean moment;
}
