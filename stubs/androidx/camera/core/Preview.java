// Stand-in for CameraX 1.0.0-alpha06 Preview (not served here; the camera is a device): the listener
// is kept but never called, as there are no frames.
package androidx.camera.core;

import android.graphics.SurfaceTexture;

public class Preview extends UseCase {
    private OnPreviewOutputUpdateListener listener;

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public abstract static class PreviewOutput {
        public abstract SurfaceTexture getSurfaceTexture();
    }

    /**
     * The config is not kept.
     */
    public Preview(PreviewConfig config) {
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }
}
