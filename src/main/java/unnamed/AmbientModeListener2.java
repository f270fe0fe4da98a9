/*
 * Receives a MultiTargetHolder when ambient mode is entered or exited.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

public interface AmbientModeListener2 {
    void onAmbientEntered(MultiTargetHolder ambientModeSupport$AmbientController);

    void onAmbientExited(MultiTargetHolder ambientModeSupport$AmbientController);
}
