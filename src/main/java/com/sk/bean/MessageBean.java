/*
 * One notification message from JSON, with ids, timestamps, type and status codes, sender display
 * fields and extra context in a MessageExtraBean.
 */
package com.sk.bean;

import com.google.gson.annotations.SerializedName;

import java.sql.Date;

public class MessageBean {

    public long id;
    @SerializedName("user_id")
    public long uid;
    @SerializedName("created_at")
    public Date createTimestamp;
    @SerializedName("updated_at")
    public Date updateTimestamp;
    public int type;
    public int status;
    @SerializedName("read_flag")
    public int readFlag;
    public String content;
    public String nickname;
    public String headimage;
    public MessageExtraBean extra;

    /**
     * True only when readFlag is exactly 1.
     */
    public boolean isRead() {
        return readFlag == 1;
    }
}
