// Stand-in for CameraX 1.0.0-alpha06 CameraX (not served here; the camera is a device). There is no
// camera: binding does nothing, and no preview frames ever arrive.
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

public final class CameraX {
    public enum LensFacing {
        FRONT, BACK
    }

    private CameraX() {
    }

    /**
     * Owner and use cases are both ignored.
     */
    public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
    }
}
