/*
 * One circle member as read from JSON: an id, the user record, a remark and the blocked flag
 * mapped to block.
 */
package com.sk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleMemberBean implements Serializable {
    public int id;
    public UserBean user;
    public String remark;
    @SerializedName("blocked")
    public boolean block;

    /**
     * Only id is stored; user, remark and block keep their defaults until set.
     */
    public CircleMemberBean(int id, String name, String extra) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "CircleMemberBean{" +
                "id=" + id +
                ", user=" + user +
                ", remark='" + remark + '\'' +
                ", block=" + block +
                '}';
    }
}
