/*
 * Bridges a loaded watch face into one of two follow-up steps, chosen by kind. Kind 0 opens the
 * picker without animation for the stored entry type. Any other kind records the new current face
 * on the controller and starts a favorites load, which ends in FavoritesFetchCallback. The two
 * constructors fill target and extra with different types, so kind must match the constructor
 * used.
 */
package unnamed;

import androidx.wear.ambient.AmbientMode;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

public final class WatchFaceDispatchCallback implements WatchFaceLoadedCallback {
    /**
     * Kind 0 expects target to be a PickerControllerHolder and extra to be an EntryType. Other
     * kinds expect extra to be the controller and target to be a listener, which may be null.
     */
    private final int kind;
    public final Object extra;
    public final Object target;

    public WatchFaceDispatchCallback(WatchFacePickerController controller, WatchFaceLoadedCallback callback, int kind) {
        this.kind = kind;
        this.extra = controller;
        this.target = callback;
    }

    public WatchFaceDispatchCallback(PickerControllerHolder ambientController, EntryType entryType, int kind) {
        this.kind = kind;
        this.target = ambientController;
        this.extra = entryType;
    }

    @Override
    public final void onWatchFace(SysUiWatchFaceInfo info) {
        switch (this.kind) {
            case 0:
                ((WatchFacePickerController) ((PickerControllerHolder) this.target).a).showPicker((EntryType) this.extra, false);
                return;
            default:
                Object extra = this.extra;
                Object target = this.target;
                WatchFacePickerController controller = (WatchFacePickerController) extra;
                // The old face is saved before it is overwritten, so FavoritesFetchCallback can
                // tell whether the current face changed.
                SysUiWatchFaceInfo previousWatchFace = controller.currentWatchFace;
                controller.currentWatchFace = info;
                // The selection is reset to the newly loaded current face.
                controller.selectedWatchFace = controller.currentWatchFace;
                // This start time is only used to log how long the favorites load took.
                long createdAt = controller.clock.getCreatedAt();
                controller.backend.loadFavorites(new FavoritesFetchCallback(controller, createdAt, previousWatchFace, (WatchFaceLoadedCallback) target));
                return;
        }
    }
}
