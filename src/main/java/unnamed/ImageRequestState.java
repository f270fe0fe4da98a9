/*
 * Per-key request record holding the listeners that wait for an image and the last revision
 * delivered to them, which starts at -1.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ImageRequestState {
    public final Set listeners = new HashSet();
    public long lastRevision = -1;
    public final ImageKey key;

    public ImageRequestState(ImageKey key) {
        this.key = key;
    }
}
