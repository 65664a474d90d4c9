/*
 * Supplies the argument-free navigation action from the login screen to the profile form.
 */
package com.sk.app.ui.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zquanta.android.R;

public class LoginDirections {

    public static NavDirections actionToInfoFragment() {
        return new ActionOnlyNavDirections(R.id.action_to_info_fragment);
    }

}
