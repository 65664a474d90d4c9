/*
 * Reads and holds the one required navigation argument, a string array stored under "images".
 * Instances come only from fromBundle, which throws unless the bundle holds a non-null array, so
 * getImages on any instance returns that array.
 */
package com.sk.app.ui.creation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;

public class PublishFragmentArgs {
    /**
     * Raw map keyed by argument name. "images" is the only key ever put into it.
     */
    private final HashMap values;

    private PublishFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static PublishFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PublishFragmentArgs result = new PublishFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(PublishFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both end in IllegalArgumentException, each with
        // its own message.
        if (bundle.containsKey("images")) {
            String[] images;
            images = bundle.getStringArray("images");
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            result.values.put("images", images);
        } else {
            throw new IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getImages() {
        // The cast holds because fromBundle only ever stores a String[] under this key.
        return (String[]) values.get("images");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PublishFragmentArgs that = (PublishFragmentArgs) object;
        if (values.containsKey("images") != that.values.containsKey("images")) {
            return false;
        }
        if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode hashes by element content, and a null array gives 0.
        result = 31 * result + Arrays.hashCode(getImages());
        return result;
    }

    @Override
    public String toString() {
        return "PublishFragmentArgs{"
            + "images=" + getImages()
            + "}";
    }
}
