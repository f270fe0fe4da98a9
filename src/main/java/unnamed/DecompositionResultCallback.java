/*
 * Handles the outcome of sending a decomposition. Success is ignored. On failure it marks the
 * decomposition as unsent under the decomposer's lock. When burn-in protection is also supported
 * and an ambient controller holder exists, it makes the controller non-interactive, stops it and
 * hides it if visible.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * The complication decomposer's result callback for a sent decomposition (split from
 * ToggleCallback, kind 2).
 */
public final class DecompositionResultCallback implements BooleanCallback {
    public final Object target;

    public DecompositionResultCallback(ComplicationDecomposer complicationDecomposer) {
        this.target = complicationDecomposer;
    }

    @Override
    public void onResult(boolean result) {
        if (result) return;
        ComplicationDecomposer complicationDecomposer = (ComplicationDecomposer) this.target;
        synchronized (complicationDecomposer.lock) {
            ((ComplicationDecomposer) this.target).decompositionSent = false;
            // Without burn-in protection support, resetting the sent flag is all that happens.
            if (((ComplicationDecomposer) this.target).supportsBurnInProtection()) {
                MultiTargetHolder ambientModeController = ((ComplicationDecomposer) this.target).ambientController;
                if (ambientModeController != null) {
                    AmbientController ambientController = (AmbientController) ambientModeController.a;
                    ambientController.interactive = false;
                    ambientController.stop();
                    if (ambientController.visible) {
                        ambientController.hide();
                    }
                }
            }
            return;
        }
    }
}
