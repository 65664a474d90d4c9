/*
 * Invite record with inviter, code, expire value, type code and target circle.
 */
package com.sk.bean;

import java.io.Serializable;

public class ThirdInviteBean implements Serializable {
    public long id;
    public InvitorBean inviter;
    public String code;
    public long expire;
    public int type;
    public CircleBean circle;
}
