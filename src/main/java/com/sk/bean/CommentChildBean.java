/*
 * Count, sourceid and Comment list; fields carry no SerializedName, so JSON keys must equal field
 * names.
 */
package com.sk.bean;

import java.util.List;

public class CommentChildBean {
    public int count;
    public int sourceid;

    public static class Comment {
        public String headimage;
        public String nickname;
        public String content;
        public long timestamp;
        public int id;

    }

    public List<Comment> comments;
}
