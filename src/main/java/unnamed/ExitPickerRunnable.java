/*
 * A task that, when run, confirms the picker's current watch face and scrolls back to it. It logs
 * usage choice 3, but only if the controller still wants an automatic exit at that moment. It
 * holds the face, usage logger and controller through weak references. If any of them has been
 * collected, the run does nothing.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwRunnable;
import com.google.android.clockwork.common.concurrent.CwTaskName;
import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

import java.lang.ref.WeakReference;

public final class ExitPickerRunnable implements CwRunnable {
    /**
     * Weak references keep a pending task from holding the controller, logger or face in memory.
     */
    private final WeakReference<SysUiWatchFaceInfo> infoRef;
    private final WeakReference<UsageLogger> usageLogRef;
    private final WeakReference<WatchFacePickerController> controllerRef;

    public ExitPickerRunnable(SysUiWatchFaceInfo info, UsageLogger usageLog, WatchFacePickerController controller) {
        infoRef = new WeakReference<>(info);
        usageLogRef = new WeakReference<>(usageLog);
        controllerRef = new WeakReference<>(controller);
    }

    @Override
    public final void run() {
        WatchFacePickerController controller = this.controllerRef.get();
        UsageLogger usageLog = this.usageLogRef.get();
        SysUiWatchFaceInfo info = this.infoRef.get();
        if (controller != null && usageLog != null && info != null) {
            // The check is repeated at run time because the user may have started interacting or
            // scrolling since the task was created.
            if (controller.shouldScheduleExit()) {
                // setCurrentWatchFace also cancels the exit timeout and records whether the face
                // changed, before the choice is logged and the scroll animation starts.
                controller.setCurrentWatchFace(info);
                usageLog.setChoice(3);
                controller.scrollToWatchFace(info);
            }
        }
    }

    @Override
    public final CwTaskName getName() {
        return new CwTaskName("WFPController#exitRunnable");
    }

}
