/*
 * Context attached to a message: moment, user, circle, comment and two flags.
 */
package com.sk.bean;

import java.io.Serializable;

public class MessageExtraBean implements Serializable {
    public TimelineBean moment;
    public UserBean user;
    public CircleBean circle;

    public boolean inCircle;
    public boolean expire;
    public CommentBean comment;

    /**
     * True only if not inCircle, a moment exists and that moment is not a my-story moment.
     */
    public boolean isShowInivite() {
        if (!inCircle) {
            return moment != null && !moment.isMyStory();
        }

        return false;
    }
}
