/*
 * A list of timeline moments with its size and count values.
 */
package com.sk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TimelinesBean implements Serializable {

    public int size;
    public int count;
    public ArrayList<TimelineBean> data;

}
