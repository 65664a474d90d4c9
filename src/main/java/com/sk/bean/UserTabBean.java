/*
 * One user tab with a count, display name, parameter map and uri; toString prints name, count and
 * params but not uri. Param has no fields.
 */
package com.sk.bean;

import java.io.Serializable;
import java.util.HashMap;

public class UserTabBean implements Serializable {
    public int count;
    public String name;
    public HashMap<String, String> params;
    public String uri;

    @Override
    public String toString() {
        return "UserTabBean{" +
                "name='" + name + '\'' +
                ", count=" + count +
                ", params=" + params +
                '}';
    }

    public static class Param implements Serializable {

    }
}
