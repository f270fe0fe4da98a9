/*
 * Completes a favorites load. It logs how long the load took, then decides whether the
 * controller's cached favorites are stale. If they are, it replaces the cache and tells the
 * picker. The optional listener is called with the controller's current face in either case. It
 * works on the controller's shared favorites list, favoritesDirty flag and currentWatchFace, so it
 * must run after WatchFaceDispatchCallback has stored the new current face.
 */
package unnamed;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

import java.util.List;

public final class FavoritesFetchCallback implements WatchFaceListCallback {
    public final WatchFacePickerController controller;

    /**
     * This is the clock value read when the load was requested; it is used only for the
     * elapsed-time log.
     */
    public final long startTime;

    /**
     * This is the current face as it was before the dispatch step replaced it, so a change of face
     * can be detected.
     */
    public final SysUiWatchFaceInfo watchFace;

    /**
     * This may be null, as it is when closeAndPrewarmFavorites only pre-warms the cache.
     */
    public final WatchFaceLoadedCallback listener;

    public FavoritesFetchCallback(WatchFacePickerController controller, long startTime, SysUiWatchFaceInfo watchFace, WatchFaceLoadedCallback listener) {
        this.controller = controller;
        this.startTime = startTime;
        this.watchFace = watchFace;
        this.listener = listener;
    }

    @Override
    public final void onResult(List list) {
        WatchFacePickerController controller = this.controller;
        long startTime = this.startTime;
        SysUiWatchFaceInfo watchFace = this.watchFace;
        WatchFaceLoadedCallback listener = this.listener;
        long elapsed = controller.clock.getCreatedAt() - startTime;
        LogUtil.debugLoggableFormat("WFPController", "Fetched %d favorites in %dms", Integer.valueOf(list.size()), Long.valueOf(elapsed));
        int indexOf = list.indexOf(controller.currentWatchFace);
        // The cache is rebuilt if any of these holds: the current face is missing from the fetched
        // list, the lists differ, the face's index differs, the current face changed since the
        // request, or the cache was marked dirty. For example, with an identical list [A, B], a
        // previous face A and a new current face B, the cache is still rebuilt because B does not
        // equal A.
        if (indexOf == -1 || !list.equals(controller.favorites) || controller.favorites.indexOf(controller.currentWatchFace) != indexOf || !controller.currentWatchFace.equals(watchFace) || controller.favoritesDirty) {
            LogUtil.debugLoggable("WFPController", "Favorites cache not valid, updating");
            controller.favoritesDirty = false;
            int currentIndex = list.indexOf(controller.currentWatchFace);
            LogUtil.debugLoggableFormat("WFPController", "updateFavoritesState. current is index %d of %s", Integer.valueOf(currentIndex), list);
            // The contents are replaced in place, because favorites is a final list that other
            // code reads directly.
            controller.favorites.clear();
            controller.favorites.addAll(list);
            // A current face that is absent is appended locally and sent to the backend. Note that
            // addFavorite sets favoritesDirty back to true after it was cleared above.
            if (currentIndex == -1) {
                LogUtil.debugLoggableFormat("WFPController", "Current watch face not in favorites. Adding %s", controller.currentWatchFace);
                controller.addFavorite(controller.currentWatchFace);
            }
            controller.notifyFavoritesChanged();
        }
        // The listener runs whether or not the cache was rebuilt, and it always receives the
        // controller's current face rather than the face in this callback.
        if (listener != null) {
            listener.onWatchFace(controller.currentWatchFace);
        }
    }
}
