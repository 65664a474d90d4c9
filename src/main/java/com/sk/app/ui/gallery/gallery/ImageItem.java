/*
 * Holds the file path of one MediaStore image row, read from the DATA column, for the image grid.
 */
package com.sk.app.ui.gallery.gallery;

import android.database.Cursor;
import android.provider.MediaStore;

public class ImageItem {

    public String path;
    public String label;

    public ImageItem(Cursor cursor) {
        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
    }
}
