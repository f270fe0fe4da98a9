package unnamed;

import com.google.android.clockwork.common.concurrent.CwTaskName;

import com.google.android.clockwork.common.concurrent.CwRunnable;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Kind 0 holds the controller weakly and hides the picker if it is still open. Any other kind
 * holds the Context strongly and sends the finish broadcast.
 */
public final class PickerTask implements CwRunnable {
    private final Object target;
    private final int kind;

    public PickerTask(WatchFacePickerController watchFacePickerController, int i) {
        this.kind = i;
        this.target = new WeakReference(watchFacePickerController);
    }

    public PickerTask(Context context, int i) {
        this.kind = i;
        this.target = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WatchFacePickerController watchFacePickerController = (WatchFacePickerController) ((WeakReference) this.target).get();
                if (watchFacePickerController != null && watchFacePickerController.pickerOpen) {
                    watchFacePickerController.hidePicker();
                    return;
                }
                return;
            default:
                Context context = (Context) this.target;
                Intent intent = new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_FINISH_OOBE");
                context.sendBroadcast(intent);
                return;
        }
    }

    /**
     * The name follows the same kind split as run.
     */
    @Override
    public final CwTaskName getName() {
        switch (this.kind) {
            case 0:
                return new CwTaskName("WFPController#hidePicker");
            default:
                return new CwTaskName("home_finish_tutorial_task");
        }
    }
}
