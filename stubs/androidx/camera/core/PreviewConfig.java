// Stand-in for CameraX 1.0.0-alpha06 PreviewConfig (not served here; the camera is a device).
package androidx.camera.core;

public final class PreviewConfig {
    private PreviewConfig() {
    }

    public static final class Builder {
        /**
         * Lens facing is ignored here.
         */
        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig();
        }
    }
}
