package unnamed;

import android.content.Context;

/** The battery saver receiver's source of a fresh BatteryState per change. */
public final class BatteryStateSource implements BatteryStateSourceFactory {

    public BatteryStateSource(byte marker) {
    }

    @Override
    public final BatteryState create(Context context) {
        return new BatteryState(context);
    }
}
