// Stand-in for the image picker library (a Matisse fork, not served here): the image MIME types.
package lib.image.picker;

import java.util.EnumSet;
import java.util.Set;

public enum ImageMimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif");

    final String mimeType;

    ImageMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<ImageMimeType> of(ImageMimeType type, ImageMimeType... rest) {
        return EnumSet.of(type, rest);
    }

    public static Set<ImageMimeType> ofImage() {
        return EnumSet.allOf(ImageMimeType.class);
    }
}
