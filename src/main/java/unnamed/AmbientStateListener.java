/*
 * Callback contract notified when an ambient controller is attached and when the ambient state
 * changes.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

public interface AmbientStateListener {
    void onAmbientControllerAttached(MultiTargetHolder controller);

    void onAmbientStateChanged(TouchListener touchListener);
}
