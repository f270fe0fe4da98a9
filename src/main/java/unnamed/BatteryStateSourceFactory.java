package unnamed;

import android.content.Context;

/** Makes the BatteryState that a battery or power-save change is handled with. */
public interface BatteryStateSourceFactory {
    BatteryState create(Context context);
}
