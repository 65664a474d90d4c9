/*
 * Timeline moment that can hold the moment it was reposted from in source, plus helpers that
 * derive display text and visibility from the inherited fields.
 */
package com.sk.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class TimelineBean extends SourceTimelineBean implements Serializable {
    public TimelineBean source;

    public boolean isMyStory() {
        return momentType == 1;
    }

    /**
     * Uses the remark when non-empty, else user.nickname; user must then be non-null.
     */
    public String getNick() {
        if (TextUtils.isEmpty(userNickRemark))
            return user.nickname;
        return userNickRemark;
    }

    public String getCircleDisplayName() {
        return momentType == 1 ? "@我的故事" : circle.getFormatName();
    }

    /**
     * Example: circleOnly 0 and momentType 2 gives true; momentType 1 or any non-zero circleOnly
     * gives false.
     */
    public boolean isShowQuan() {
        return this.circleOnly == 0 && !isMyStory();
    }


    @Override
    public String toString() {
        return "TimelineBean{" +
                "id=" + id +
                ", uid=" + uid +
                ", circleId='" + circleId + '\'' +
                ", momentType=" + momentType +
                ", content='" + content + '\'' +
                ", region='" + region + '\'' +
                ", createTimestamp=" + createTimestamp +
                ", updateTimestamp=" + updateTimestamp +
                ", likeCount=" + likeCount +
                ", like=" + like +
                ", quan=" + quan +
                ", quanCount=" + quanCount +
                ", commentCount=" + commentCount +
                ", circle=" + circle +
                ", user=" + user +
                ", userNickRemark='" + userNickRemark + '\'' +
                ", source=" + source +
                ", pics=" + pics +
                ", circleOnly=" + circleOnly +
                '}';
    }
}
