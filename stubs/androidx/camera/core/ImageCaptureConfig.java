// Stand-in for CameraX 1.0.0-alpha06 ImageCaptureConfig (not served here; the camera is a device).
package androidx.camera.core;

import android.util.Size;

public final class ImageCaptureConfig {
    final Size targetResolution;

    private ImageCaptureConfig(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public static final class Builder {
        private Size targetResolution = new Size(640, 480);

        /**
         * Lens facing, capture mode and rotation are dropped by this builder; only the resolution
         * reaches the capture.
         */
        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        public Builder setCaptureMode(ImageCapture.CaptureMode captureMode) {
            return this;
        }

        public Builder setTargetResolution(Size size) {
            targetResolution = size;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageCaptureConfig build() {
            return new ImageCaptureConfig(targetResolution);
        }
    }
}
