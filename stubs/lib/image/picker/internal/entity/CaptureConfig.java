// Stand-in for the image picker library (a Matisse fork, not served here): where a capture would be
// stored; the stand-in offers no capture tile.
package lib.image.picker.internal.entity;

public class CaptureConfig {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureConfig(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
