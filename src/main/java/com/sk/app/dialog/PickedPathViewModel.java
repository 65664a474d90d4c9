/*
 * Holds the most recently picked image path as LiveData; setPath uses setValue, so it must run on
 * the main thread.
 */
package com.sk.app.dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class PickedPathViewModel extends ViewModel {
    public MutableLiveData<String> value = new MutableLiveData<>();

    public void setPath(String path) {
        value.setValue(path);
    }
}
