/*
 * One page of circle members, with page number, page size and the member list.
 */
package com.sk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CircleMembersBean implements Serializable {
    public int page;
    public int size;
    public ArrayList<CircleMemberBean> data;
}
