package unnamed;

import com.google.common.base.Predicate;

/**
 * Makes the task that refreshes the installed watch faces' information; WatchFaceSupport's
 * updateWatchFaces runs it on its executor. A null filter means every watch face.
 */
public interface WatchFaceUpdater {
    Runnable createUpdateTask(Predicate filter);
}
