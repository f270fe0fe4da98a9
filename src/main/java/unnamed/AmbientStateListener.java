package unnamed;

import androidx.wear.ambient.AmbientMode$AmbientController;

/**
 * Callbacks for an ambient controller being attached and for ambient state changes.
 */
public interface AmbientStateListener {
    void onAmbientControllerAttached(AmbientMode$AmbientController controller);

    void onAmbientStateChanged(TouchListener touchListener);
}
