// Stand-in for the image picker library (a Matisse fork, not served here): the thumbnail engine; the
// plain list stand-in draws no thumbnails.
package lib.image.picker.engine.impl;

public class DefaultImageEngine {
}
