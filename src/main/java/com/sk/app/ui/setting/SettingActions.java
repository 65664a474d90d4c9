/*
 * Wraps the two settings action ids in argument-free NavDirections for SettingFragment to navigate
 * with.
 */
package com.sk.app.ui.setting;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zquanta.android.R;

public class SettingActions {
    public static NavDirections accountSafeAction() {
        return new ActionOnlyNavDirections(R.id.action_to_account_safe);
    }
    public static NavDirections privacyAction() {
        return new ActionOnlyNavDirections(R.id.action_to_privacy);
    }
}
