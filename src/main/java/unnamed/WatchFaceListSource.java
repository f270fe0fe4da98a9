package unnamed;

import java.util.List;

/**
 * The installed watch faces, read by the watch face picker's backend (getAllWatchFaces), which
 * maps each WatchFaceInfo to the picker's own form.
 */
public interface WatchFaceListSource {
    List getWatchFaces();
}
