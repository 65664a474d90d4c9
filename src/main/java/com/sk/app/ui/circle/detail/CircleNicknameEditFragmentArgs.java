/*
 * Reads the required "nick" argument for the nickname edit screen from a Bundle. fromBundle is the
 * only way to create an instance. It throws IllegalArgumentException when the key is absent or its
 * value is null, so every instance holds a non-null nick. Equality and hashing depend on the nick
 * alone.
 */
package com.sk.app.ui.circle.detail;

import android.os.Bundle;

import java.util.HashMap;

public class CircleNicknameEditFragmentArgs {
    private final HashMap arguments = new HashMap();

    private CircleNicknameEditFragmentArgs() {
    }

    public static CircleNicknameEditFragmentArgs fromBundle(Bundle bundle) {
        CircleNicknameEditFragmentArgs result = new CircleNicknameEditFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(CircleNicknameEditFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null are separate failures with different messages.
        if (bundle.containsKey("nick")) {
            String nick;
            nick = bundle.getString("nick");
            if (nick == null) {
                throw new IllegalArgumentException("Argument \"nick\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("nick", nick);
        } else {
            throw new IllegalArgumentException("Required argument \"nick\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public String getNick() {
        return (String) arguments.get("nick");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            CircleNicknameEditFragmentArgs that = (CircleNicknameEditFragmentArgs) object;
            if (arguments.containsKey("nick") != that.arguments.containsKey("nick")) {
                return false;
            } else if (getNick() != null ? !getNick().equals(that.getNick()) : that.getNick() != null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 31 + the nick's hash, matching equals, which compares only the nick.
        result = 31 * result + (getNick() != null ? getNick().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CircleNicknameEditFragmentArgs{"
                + "nick=" + getNick()
                + "}";
    }
}
