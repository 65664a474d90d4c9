/*
 * Fields of one timeline moment as read from JSON: owner, circle, text, region, timestamps, like,
 * quan and comment counters, a visibility flag and media URLs. TimelineBean extends it with the
 * reposted source and display helpers.
 */
package com.sk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;

public class SourceTimelineBean implements Serializable {
    public long id;
    @SerializedName("user_id")
    public long uid;
    @SerializedName("circle_id")
    public String circleId;
    @SerializedName("moment_type")
    public int momentType;// 1 我的故事
    @SerializedName("remark")
    public String userNickRemark;
    public String content;
    public String region;
    @SerializedName("created_at")
    public Date createTimestamp;
    @SerializedName("updated_at")
    public Date updateTimestamp;
    @SerializedName("praise_num")
    public int likeCount;
    @SerializedName("praised")
    public boolean like;
    public boolean quan;
    @SerializedName("quan_count")
    public int quanCount;
    @SerializedName("comment_num")
    public int commentCount;
    /**
     * Read by TimelineBean.isShowQuan, where 0 is the only value that allows quan.
     */
    @SerializedName("circle_only")
    public int circleOnly;
    public CircleBean circle;
    public UserBean user;
    /**
     * pic
     */
    @SerializedName("full_media")
    public ArrayList<String> pics = new ArrayList<>();

}
