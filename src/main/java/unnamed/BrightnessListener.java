/*
 * Future callback that stores a successful Integer result as currentBrightness on the
 * BrightnessController taken from the holder. Failures are ignored.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.concurrent.Future;

final class BrightnessListener extends NamedFutureCallback {
    final MultiTargetHolder controller;

    public BrightnessListener(Future future, MultiTargetHolder ambientController) {
        super("ReadScreenBrightness.Listener", future);
        controller = ambientController;
    }

    /**
     * On failure, currentBrightness keeps its previous value.
     */
    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void onSuccess(Object obj) {
        Integer num = (Integer) obj;
        MultiTargetHolder ambientController = controller;
        // Unboxing throws NullPointerException if the future produced null.
        int value = num;
        Object obj2 = ambientController.a;
        BrightnessController brightnessController = (BrightnessController) obj2;
        brightnessController.currentBrightness = value;
    }
}
