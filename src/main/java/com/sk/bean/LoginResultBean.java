/*
 * Login reply from JSON: a token, a register flag and the user record read from the info key;
 * toString prints all three.
 */
package com.sk.bean;

import com.google.gson.annotations.SerializedName;

public class LoginResultBean {

    public String token;
    public boolean register;

    @SerializedName(value = "info")
    public UserBean userInfo;


    @Override
    public String toString() {
        return "LoginResultBean{" +
                "token='" + token + '\'' +
                ", register=" + register +
                ", userInfo=" + userInfo +
                '}';
    }
}
