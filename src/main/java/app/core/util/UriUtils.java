/*
 * Turns a Uri into a filesystem path, reading file Uris directly and querying the content resolver
 * from AppContext for all others.
 */
package app.core.util;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sk.app.AppContext;

public class UriUtils {

    /**
     * The file path of a picked image: the path of a file Uri, or the DATA column the content
     * resolver gives for a content Uri (null when it gives none).
     */
    public static String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every exit, and when query returns null it skips
        // the close.
        try (Cursor cursor = AppContext.getContext().getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
