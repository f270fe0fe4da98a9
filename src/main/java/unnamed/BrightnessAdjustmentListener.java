/*
 * Future callback that stores a successful Float result as autoAdjustment on the
 * BrightnessController taken from the holder. Failures are ignored.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.concurrent.Future;

final class BrightnessAdjustmentListener extends NamedFutureCallback {
    final MultiTargetHolder controller;

    public BrightnessAdjustmentListener(Future future, MultiTargetHolder ambientController) {
        super("ReadScreenBrightnessAdjustment.Listener", future);
        controller = ambientController;
    }

    /**
     * On failure, autoAdjustment keeps its previous value.
     */
    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void onSuccess(Object obj) {
        Float f = (Float) obj;
        MultiTargetHolder ambientController = controller;
        // Unboxing throws NullPointerException if the future produced null.
        float value = f;
        Object obj2 = ambientController.a;
        BrightnessController brightnessController = (BrightnessController) obj2;
        brightnessController.autoAdjustment = value;
    }
}
