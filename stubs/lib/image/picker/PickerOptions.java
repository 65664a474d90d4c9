// Stand-in for the image picker library (a Matisse fork, not served here): the picker's options.
// Only the MIME types and the maximum count are used; the plain list shows no thumbnails, no
// capture tile and no preview, so the other options are accepted and ignored.
package lib.image.picker;

import android.app.Activity;
import android.content.Intent;

import com.quanta.images.internal.ui.SelectedPreviewActivity;

import java.util.ArrayList;
import java.util.Set;

import lib.image.picker.engine.impl.DefaultImageEngine;
import lib.image.picker.internal.entity.CaptureConfig;

public final class PickerOptions {
    private final Activity activity;
    private final Set<ImageMimeType> mimeTypes;
    private int maxSelectable = 1;

    PickerOptions(Activity activity, Set<ImageMimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public PickerOptions countable(boolean countable) {
        return this;
    }

    public PickerOptions capture(boolean capture) {
        return this;
    }

    /**
     * Not checked here, while Matisse throws IllegalArgumentException below one; a zero or
     * negative maximum makes the list uncheck every tapped row.
     */
    public PickerOptions maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public PickerOptions originalEnable(boolean enable) {
        return this;
    }

    public PickerOptions captureConfig(CaptureConfig config) {
        return this;
    }

    public PickerOptions spanCount(int spanCount) {
        return this;
    }

    public PickerOptions restrictOrientation(int orientation) {
        return this;
    }

    public PickerOptions thumbnailScale(float scale) {
        return this;
    }

    public PickerOptions imageEngine(DefaultImageEngine engine) {
        return this;
    }

    public PickerOptions showPreview(boolean showPreview) {
        return this;
    }

    public void forResult(int requestCode) {
        ArrayList<String> types = new ArrayList<>();
        for (ImageMimeType type : mimeTypes) {
            types.add(type.mimeType);
        }
        Intent intent = new Intent(activity, SelectedPreviewActivity.class);
        intent.putStringArrayListExtra(SelectedPreviewActivity.EXTRA_PICK_MIME_TYPES, types);
        intent.putExtra(SelectedPreviewActivity.EXTRA_PICK_MAX, maxSelectable);
        activity.startActivityForResult(intent, requestCode);
    }
}
