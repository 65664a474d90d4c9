// Stand-in for the image picker library (a Matisse fork, not served here): entry point and result readers.
package lib.image.picker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Set;

import lib.image.picker.internal.entity.MediaItem;

public final class ImagePicker {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Activity activity;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    public PickerOptions choose(Set<ImageMimeType> mimeTypes) {
        return new PickerOptions(activity, mimeTypes);
    }

    public static ArrayList<MediaItem> obtainItemResult(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }

    public static ArrayList<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
