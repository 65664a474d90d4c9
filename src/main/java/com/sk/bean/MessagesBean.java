/*
 * A list of messages with its count and size values.
 */
package com.sk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MessagesBean implements Serializable {
    public int count;
    public int size;
    public ArrayList<MessageBean> data;
}
