package unnamed;

import android.content.ComponentName;

import androidx.wear.ambient.AmbientMode$AmbientController;

/**
 * Tracks the active watch face and forwards ambient mode changes to registered listeners.
 */
public interface AmbientWatchFaceController {

    void addAmbientListener(AmbientListener3 listener);

    void release();

    SetWatchFaceTask getWatchFaceConfig(ComponentName watchFace);

    ComponentName getActiveWatchFace();

    void setAmbientController(AmbientMode$AmbientController controller);

    void clearAmbientController(AmbientMode$AmbientController controller);
}
