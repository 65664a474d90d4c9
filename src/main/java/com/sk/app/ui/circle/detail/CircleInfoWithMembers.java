/*
 * Pairs a circle's info bean with its members bean in one holder whose public fields are set once
 * and never checked.
 */
package com.sk.app.ui.circle.detail;

import com.sk.bean.CircleInfoBean;
import com.sk.bean.CircleMembersBean;

public class CircleInfoWithMembers {
    public CircleInfoBean info;
    public CircleMembersBean members;


    public CircleInfoWithMembers(CircleInfoBean info, CircleMembersBean members) {
        this.info = info;
        this.members = members;
    }
}
