/*
 * Holds a user together with that user's tab list, so both travel as one loaded profile result.
 */
package com.sk.app.usertabs;

import com.sk.bean.UserBean;
import com.sk.bean.UserTabBean;

import java.util.List;

public class UserProfileInfo {
    public UserBean user;
    public List<UserTabBean> tabs;

    public UserProfileInfo(UserBean user, List<UserTabBean> tabs) {
        this.user = user;
        this.tabs = tabs;
    }
}
