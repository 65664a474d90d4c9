/*
 * Holds the chosen image paths as LiveData shared at activity scope; setImages uses setValue, so
 * it must run on the main thread.
 */
package com.sk.app.ui.gallery.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class SelectedImagesViewModel extends ViewModel {
    public MutableLiveData<List<String>> images;

    public SelectedImagesViewModel() {
        images = new MutableLiveData<>();
    }

    public void setImages(List<String> paths) {
        images.setValue(paths);
    }
}
