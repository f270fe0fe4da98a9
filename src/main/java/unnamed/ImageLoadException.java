package unnamed;

/**
 * An image resource could not be turned into a drawable: unknown or unsupported format, missing
 * resource or placeholder, or a URI that could not be read. Checked, so loaders declare it.
 */
public class ImageLoadException extends Exception {
    public ImageLoadException(String message) {
        super(message);
    }

    public ImageLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
