/*
 * Serializable user profile from JSON, with Gson mapping nick, full_avatar, remark and blocked to
 * differently named fields, plus circle membership and the inviting user.
 */
package com.sk.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBean implements Serializable {
    public long id;
    @SerializedName("nick")
    public String nickname;
    @SerializedName("full_avatar")
    public String avatar;
    @SerializedName("remark")
    public String circleNickname;
    public int gender;
    @SerializedName("blocked")
    public boolean block;

    public boolean inCircle;

    public InvitorBean invitor;

    /**
     * Returns the circle remark when it is non-empty, else the nickname; e.g. remark "" and
     * nickname "abc" give "abc".
     */
    public String getCircleNick() {
        return TextUtils.isEmpty(circleNickname) ? nickname : circleNickname;
    }

    @Override
    public String toString() {
        return "UserBean{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", block=" + block +
                ", inCircle=" + inCircle +
                ", invitor=" + invitor +
                '}';
    }
}
