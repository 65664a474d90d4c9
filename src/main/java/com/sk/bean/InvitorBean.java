/*
 * Serializable summary of the inviting user, with Gson mapping nick to nickname and full_avatar to
 * avatar; toString prints all four fields.
 */
package com.sk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvitorBean implements Serializable {
    public long id;
    @SerializedName("nick")
    public String nickname;
    @SerializedName("full_avatar")
    public String avatar;
    public int gender;

    @Override
    public String toString() {
        return "InvitorBean{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                '}';
    }
}
