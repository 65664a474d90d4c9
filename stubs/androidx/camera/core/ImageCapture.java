// Stand-in for CameraX 1.0.0-alpha06 ImageCapture (not served here; the camera is a device): a capture
// writes a plain grey JPEG of the configured size to the file asked for, on a worker thread, and
// reports to the listener through the given executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class ImageCapture extends UseCase {
    private final ImageCaptureConfig config;

    public enum CaptureMode {
        MAX_QUALITY, MIN_LATENCY
    }

    public enum ImageCaptureError {
        UNKNOWN_ERROR, FILE_IO_ERROR
    }

    public interface OnImageSavedListener {
        void onImageSaved(File file);

        void onError(ImageCaptureError error, String message, Throwable cause);
    }

    public ImageCapture(ImageCaptureConfig config) {
        this.config = config;
    }

    /**
     * The rotation is ignored here, so saved pictures carry no rotation, whatever is set.
     */
    public void setTargetRotation(int rotation) {
    }

    public void takePicture(File file, Executor executor, OnImageSavedListener listener) {
        new Thread(() -> {
            int w = Math.max(1, config.targetResolution.getWidth());
            int h = Math.max(1, config.targetResolution.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                executor.execute(() -> listener.onImageSaved(file));
            } catch (IOException e) {
                executor.execute(() -> listener.onError(ImageCaptureError.FILE_IO_ERROR, e.getMessage(), e));
            }
        }).start();
    }
}
