/*
 * Builds navigation directions for circle detail screens: two actions with no arguments, and a
 * nickname action that carries a required "nick" string. CircleNicknameAction stores the nick in a
 * map and hands it over as a Bundle through getArguments. Its equality and hashing cover both the
 * nick and the action id, so two actions with the same nick compare equal.
 */
package com.sk.app.ui.circle.detail;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zquanta.android.R;

import java.util.HashMap;

public class CircleNavigationActions {

    public static NavDirections actionToDelete() {
        return new ActionOnlyNavDirections(R.id.action2fragment_delete);
    }

    public static NavDirections actionToSetting() {
        return new ActionOnlyNavDirections(R.id.action2fragment_setting);
    }

    public static CircleNicknameAction actionToNickname(String nick) {
        return new CircleNicknameAction(nick);
    }

    public static class CircleNicknameAction implements NavDirections {
        /**
         * Raw map keyed by argument name; only "nick" is ever put in it.
         */
        private final HashMap arguments = new HashMap();

        private CircleNicknameAction(String nick) {
            // A null nick is rejected here, so getNick never returns null for an action built by
            // this class.
            if (nick == null) {
                throw new IllegalArgumentException("Argument \"nick\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("nick", nick);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key is always present after construction; the bundle key must match what
            // CircleNicknameEditFragmentArgs.fromBundle reads.
            if (this.arguments.containsKey("nick")) {
                bundle.putString("nick", (String) this.arguments.get("nick"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action2fragment_nickname;
        }

        public String getNick() {
            return (String) this.arguments.get("nick");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                CircleNicknameAction that = (CircleNicknameAction) object;
                // Two actions are equal only when both hold or both lack "nick", the nick strings
                // match (null-safe) and the action ids match.
                if (this.arguments.containsKey("nick") != that.arguments.containsKey("nick")) {
                    return false;
                } else if (this.getNick() != null ? !this.getNick().equals(that.getNick()) : that.getNick() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Mirrors equals: 31 * (31 + nick hash) + action id, so equal actions hash alike.
            result = 31 * result + (this.getNick() != null ? this.getNick().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "Action2fragmentNickname(actionId=" + this.getActionId() + "){nick=" + this.getNick() + "}";
        }
    }
}
