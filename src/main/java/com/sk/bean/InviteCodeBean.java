/*
 * Plain pair of an invite code and its accompanying content text.
 */
package com.sk.bean;

public class InviteCodeBean {
    public String code;
    public String content;

}
