/*
 * Serializable circle record filled from JSON through Gson field names, with factories for a bare
 * circle and the fixed "我的故事" entry. equals and hashCode both use id, name, cover URL and summary,
 * so two beans that differ only in joinConfirm count as equal and hash alike.
 */
package com.sk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleBean implements Serializable {

    public String id;

    @SerializedName("full_cover")
    public String coverImageUrl;

    @SerializedName("join_confirm")
    public int joinConfirm;

    public String name;

    public String summary;

    public CircleBean() {
    }

    public CircleBean(String id, String coverImageUrl, String name, String summary) {
        this.id = id;
        this.coverImageUrl = coverImageUrl;
        this.name = name;
        this.summary = summary;
    }

    /**
     * Empty strings for cover and summary keep all four compared fields non-null, as equals and
     * hashCode call methods on each one.
     */
    public static CircleBean newInstance(String id, String name) {
        return new CircleBean(id, "", name, "");
    }

    public static CircleBean newMyStory() {
        return new CircleBean("", "", "我的故事", "");
    }

    /**
     * Expects id, name, coverImageUrl and summary to be non-null on this instance, since equals is
     * called on each of them.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CircleBean)) {
            return false;
        }

        CircleBean circle = (CircleBean) o;
        if (this == circle) {
            return true;
        }

        return this.id.equals(circle.id)
                && this.name.equals(circle.name)
                && this.coverImageUrl.equals(circle.coverImageUrl)
                && this.summary.equals(circle.summary);
    }

    public String getFormatName() {
        return "@" + name;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = hash * 31 + this.id.hashCode();
        hash = hash * 31 + this.name.hashCode();
        hash = hash * 31 + this.summary.hashCode();
        hash = hash * 31 + this.coverImageUrl.hashCode();
        return hash;
    }

    /**
     * Only the value 1 counts as true; 0 or any other number gives false.
     */
    public boolean isInviteConfirm() {
        return joinConfirm == 1;
    }


    @Override
    public String toString() {
        return "CircleBean{" +
                "id='" + id + '\'' +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", joinConfirm=" + joinConfirm +
                ", name='" + name + '\'' +
                ", summary='" + summary + '\'' +
                '}';
    }

}
