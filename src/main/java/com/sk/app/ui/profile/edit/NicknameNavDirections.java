/*
 * Builds the argument-free navigation action that MyProfileEditFragment follows to open the
 * nickname editor.
 */
package com.sk.app.ui.profile.edit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zquanta.android.R;

public class NicknameNavDirections {
    public static NavDirections toNicknameAction() {
        return new ActionOnlyNavDirections(R.id.action2fragment_nickname);
    }
}
