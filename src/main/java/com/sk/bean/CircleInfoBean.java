/*
 * Extends circle data with the member's own remark and the administer_id value from JSON.
 */
package com.sk.bean;

import com.google.gson.annotations.SerializedName;

public class CircleInfoBean extends CircleBean {
    @SerializedName("myRemark")
    public String myNickname;
    @SerializedName("administer_id")
    public long adminUid;
}
