/*
 * Holds a uid, a token string and expire_time read by field name; toString prints all three.
 */
package com.sk.bean;

public class TokenBean {

    public String uid;
    public String token;
    public long expire_time;

    @Override
    public String toString() {
        return "TokenBean{" +
                "uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", expire_time=" + expire_time +
                '}';
    }
}
