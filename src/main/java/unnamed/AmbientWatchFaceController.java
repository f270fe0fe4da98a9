/*
 * Contract for adding ambient listeners, looking up a watch face's SetWatchFaceTask and the active
 * component, setting or clearing a MultiTargetHolder, and releasing.
 */
package unnamed;

import android.content.ComponentName;

import androidx.wear.ambient.MultiTargetHolder;

public interface AmbientWatchFaceController {

    void addAmbientListener(AmbientChangeListener listener);

    void release();

    SetWatchFaceTask getWatchFaceConfig(ComponentName watchFace);

    ComponentName getActiveWatchFace();

    void setAmbientController(MultiTargetHolder controller);

    void clearAmbientController(MultiTargetHolder controller);
}
