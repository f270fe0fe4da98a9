/*
 * Runs one deferred watch face step, chosen by the task id given at construction. run switches on
 * that id and casts target and argument back to the types the matching constructor stored. Id 9
 * passes a style through a WSL stub to its ambient controller. Id 8 announces the new face's name.
 * Id 7 posts content description labels as an event. Id 6 hands a style to a stub's watch face
 * state. Callers must pair each id with the constructor its case expects, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.support.wearable.watchface.WatchFaceStyle;
import android.view.View;

import androidx.wear.watchface.ContentDescriptionLabel;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.sysui.events.ContentDescriptionLabelsEvent;

/**
 * The watch face's deferred steps (split from DeferredAction3, task ids 6 to 9; its id 13, the
 * picker's exit, is PickerExitTask); target and argument hold that task's two objects. The
 * AmbientController/ContentDescriptionLabel[] constructor stores the controller in argument.
 */
public final class WatchFaceDeferredAction
    implements Runnable {
    /**
     * Read only by run. No constructor checks that it is one of the ids run handles.
     */
    private final int taskId;
    public final Object argument;
    public final Object target;

    public WatchFaceDeferredAction(WatchFaceServiceStub watchFaceServiceStub, WatchFaceStyle watchFaceStyle, int i) {
        this.taskId = i;
        this.target = watchFaceServiceStub;
        this.argument = watchFaceStyle;
    }

    public WatchFaceDeferredAction(AmbientController watchFaceController, SysUiWatchFaceInfo sysUiWatchFaceInfo, int i) {
        this.taskId = i;
        this.target = watchFaceController;
        this.argument = sysUiWatchFaceInfo;
    }

    /**
     * Case 7 reads these fields the other way round from the other constructors: it casts argument
     * to the controller and target to the label array.
     */
    public WatchFaceDeferredAction(AmbientController watchFaceController, ContentDescriptionLabel[] accessibilityLabelArr, int i) {
        this.taskId = i;
        this.argument = watchFaceController;
        this.target = accessibilityLabelArr;
    }

    public WatchFaceDeferredAction(WslWatchFaceServiceStub wslWatchFaceServiceStub, WatchFaceStyle watchFaceStyle, int i) {
        this.taskId = i;
        this.target = wslWatchFaceServiceStub;
        this.argument = watchFaceStyle;
    }

    @Override
    public final void run() {
        // An id outside 6 to 9 matches no case, so the run does nothing.
        switch (this.taskId) {
            case 9:
                WslWatchFaceServiceStub wslWatchFaceServiceStub = (WslWatchFaceServiceStub) this.target;
                // A disabled stub only logs a warning and leaves pendingRequestStyle untouched.
                if (wslWatchFaceServiceStub.enabled) {
                    wslWatchFaceServiceStub.engine.pendingRequestStyle = false;
                    AmbientControllerHolder ambientController = wslWatchFaceServiceStub.engine.ambientController;
                    // With no ambient controller the style is dropped, though the pending flag is
                    // already cleared.
                    if (ambientController != null) {
                        ((AmbientController) ambientController.a).setWatchFaceStyle((WatchFaceStyle) this.argument);
                        return;
                    }
                    return;
                }
                LogUtil.warn("WSLWatchFaceSvcStub", "Trying to setStyle on a disabled WatchFaceService");
                return;
            // WatchFaceChangeCallback queues this case on the UI executor when the current face
            // changes, with the new face info as the argument.
            case 8:
                AmbientController watchFaceController = (AmbientController) this.target;
                TileWrapper tileWrapper = watchFaceController.viewUi;
                // Without a view wrapper there is nothing to announce.
                if (tileWrapper != null) {
                    String watchFaceName = ((SysUiWatchFaceInfo) this.argument).getName();
                    View announcingView = (View) tileWrapper.wrapped;
                    // Announce the watch face name for accessibility.
                    announcingView.announceForAccessibility(announcingView.getContext().getString(2132017185, watchFaceName));
                    return;
                }
                return;
            // Posts the labels on the controller's event dispatcher. Unlike cases 6 and 9, there
            // is no enabled check.
            case 7:
                ((AmbientController) this.argument).eventDispatcher.postEvent(new ContentDescriptionLabelsEvent((ContentDescriptionLabel[]) this.target));
                return;
            case 6:
                WatchFaceServiceStub watchFaceServiceStub = (WatchFaceServiceStub) this.target;
                // Unlike case 9, the enabled path hands the style on directly and changes no
                // pending flag.
                if (watchFaceServiceStub.enabled) {
                    watchFaceServiceStub.watchFaceState.setWatchFaceStyle((WatchFaceStyle) this.argument);
                    return;
                }
                LogUtil.warn("IWatchFaceServiceStub", "Trying to setStyle on a disabled WatchFaceService");
                return;
        }
    }
}
