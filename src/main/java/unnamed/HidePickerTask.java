package unnamed;

import com.google.android.clockwork.common.concurrent.CwTaskName;

import com.google.android.clockwork.common.concurrent.CwRunnable;

import java.lang.ref.WeakReference;

/**
 * Holds the watch face picker's controller weakly and hides the picker if it is still open (split
 * from PickerTask, where it was kind 0).
 */
public final class HidePickerTask implements CwRunnable {
    private final Object target;
    private final int kind;

    public HidePickerTask(WatchFacePickerController watchFacePickerController, int i) {
        this.kind = i;
        this.target = new WeakReference(watchFacePickerController);
    }

    @Override
    public final void run() {
        WatchFacePickerController watchFacePickerController = (WatchFacePickerController) ((WeakReference) this.target).get();
        if (watchFacePickerController != null && watchFacePickerController.pickerOpen) {
            watchFacePickerController.hidePicker();
            return;
        }
        return;
    }

    @Override
    public final CwTaskName getName() {
        return new CwTaskName("WFPController#hidePicker");
    }
}
