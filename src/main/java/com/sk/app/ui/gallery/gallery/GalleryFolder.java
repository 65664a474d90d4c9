/*
 * Holds one MediaStore image row as a folder entry: its file path, bucket id and name, and the
 * time it was taken.
 */
package com.sk.app.ui.gallery.gallery;

import android.database.Cursor;
import android.provider.MediaStore;

public class GalleryFolder {

    public String path;
    public String displayName;
    public int bucketId;
    public long dateTaken;

    /**
     * Reads the cursor's current row. The cursor must include the DATA, BUCKET_ID,
     * BUCKET_DISPLAY_NAME and DATE_TAKEN columns, as GalleryFragment's projection does.
     */
    public GalleryFolder(Cursor cursor){
        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

        bucketId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
        displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

    }

    @Override
    public String toString() {
        return "GalleryFolder{" +
                "id=" + bucketId +
                ", path='" + path + '\'' +
                ", nickname='" + displayName + '\'' +
                ", time=" + dateTaken +
                '}';
    }
}
