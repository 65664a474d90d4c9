// Stand-in for CameraX 1.0.0-alpha06 UseCase (not served here; the camera is a device): base of the use cases.
package androidx.camera.core;

public abstract class UseCase {
}
