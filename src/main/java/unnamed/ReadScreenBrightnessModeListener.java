/*
 * Callback for the brightness-mode read that starts one follow-up read, depending on the mode.
 * Mode 0 submits SettingsReadTask kind 2 and routes its Integer to BrightnessListener. Mode 1
 * submits kind 3 and routes its Float to BrightnessAdjustmentListener. The reads run on the
 * owner's primaryDependency executor service, and the listeners run on its tertiaryDependency
 * executor. Other modes and failures start nothing.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class ReadScreenBrightnessModeListener extends NamedFutureCallback {
    final WatchFaceSupport owner;
    final MultiTargetHolder brightnessModeController;
    final MultiTargetHolder brightnessAdjustmentController;

    public ReadScreenBrightnessModeListener(WatchFaceSupport watchFaceSupport, Future future, MultiTargetHolder brightnessModeController, MultiTargetHolder brightnessAdjustmentController) {
        super("ReadScreenBrightnessMode.Listener", future);
        owner = watchFaceSupport;
        this.brightnessModeController = brightnessModeController;
        this.brightnessAdjustmentController = brightnessAdjustmentController;
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void onSuccess(Object obj) {
        Integer num = (Integer) obj;
        // Mode 0 reads the brightness level, mode 1 reads the brightness adjustment.
        if (num.intValue() == 0) {
            WatchFaceSupport watchFaceSupport = owner;
            MultiTargetHolder ambientController = brightnessModeController;
            Object primaryDependency = watchFaceSupport.primaryDependency;
            // Kind 2 submits the brightness read on the executor service.
            ListenableFuture submit = ((ListeningExecutorService) primaryDependency).submit(new SettingsReadTask(watchFaceSupport, 2));
            // The listener keeps the same future it is registered on, so it can read the result
            // when it runs.
            submit.addListener(new BrightnessListener(submit, ambientController), (Executor) watchFaceSupport.tertiaryDependency);
            return;
        }
        if (num.intValue() == 1) {
            WatchFaceSupport watchFaceSupport2 = owner;
            MultiTargetHolder ambientController2 = brightnessAdjustmentController;
            Object primaryDependency2 = watchFaceSupport2.primaryDependency;
            // Kind 3 submits the adjustment read.
            ListenableFuture submit2 = ((ListeningExecutorService) primaryDependency2).submit(new SettingsReadTask(watchFaceSupport2, 3));
            submit2.addListener(new BrightnessAdjustmentListener(submit2, ambientController2), (Executor) watchFaceSupport2.tertiaryDependency);
        }
    }
}
