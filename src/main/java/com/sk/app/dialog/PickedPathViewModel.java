package com.sk.app.dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r;

/**
 * Holds the last picked image path, shared between ImagePickerSheet and its Activity.
 */
public class PickedPathViewModel extends ViewModel {
    public r<String> value = new r<>();

    public void setPath(String path) {
        value.b(path);
    }
}
