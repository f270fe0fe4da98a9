package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Keeps the time-only watch face's icon in step with the battery: each battery broadcast sets the
 * icon's level to the charge (0 to 10000) and redraws the face.
 */
public final class TimeOnlyModeBatteryReceiver extends BroadcastReceiver {
    private final TimeOnlyModeWatchFaceEngine engine;

    public TimeOnlyModeBatteryReceiver(TimeOnlyModeWatchFaceEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (engine.icon != null && level >= 0 && scale > 0) {
            engine.icon.setLevel(level * 10000 / scale);
        }
        engine.invalidate();
    }
}
