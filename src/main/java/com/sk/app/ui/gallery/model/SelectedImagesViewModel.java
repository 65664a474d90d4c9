package com.sk.app.ui.gallery.model;

import androidx.lifecycle.r;
import androidx.lifecycle.z;

import java.util.List;

/**
 * Both the camera capture and the gallery's finish button hand their chosen path lists in here.
 */
public class SelectedImagesViewModel extends z {
    public r<List<String>> images;

    public SelectedImagesViewModel() {
        images = new r<>();
    }

    public void setImages(List<String> strings) {
        images.b(strings);
    }
}
