package unnamed;

import androidx.wear.ambient.AmbientModeSupport$AmbientController;

/**
 * Receives entered and exited events, each carrying an AmbientModeSupport controller.
 */
public interface AmbientModeListener2 {
    void onAmbientEntered(AmbientModeSupport$AmbientController ambientModeSupport$AmbientController);

    void onAmbientExited(AmbientModeSupport$AmbientController ambientModeSupport$AmbientController);
}
