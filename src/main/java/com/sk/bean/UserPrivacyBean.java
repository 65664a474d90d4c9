/*
 * A user's privacy settings as integer codes for stranger limits, invite permission and invite
 * checking, keyed by snake_case JSON names.
 */
package com.sk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPrivacyBean implements Serializable {
    public long id;
    @SerializedName("stranger_limit")
    public int strangerLimit;
    @SerializedName("invite_permission")
    public int invitePermission;
    @SerializedName("invite_check")
    public int inviteCheck;
}
