/*
 * Deprecated single-field holder for a circle nickname setting.
 */
package com.sk.bean;

@Deprecated
public class CirclePersonalSettingBean {

    /**
     * 自己在圈子的备注
     */
    public String nickname;

}
