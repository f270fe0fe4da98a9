package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * One battery or power-save change as the battery saver receiver handles it: the decision is made
 * on a background task, and its callback is posted to the main thread through this state.
 */
public final class BatteryState {
    private final Handler mainHandler;

    public BatteryState(Context context) {
        this.mainHandler = new Handler(context.getMainLooper());
    }

    public final void post(Runnable callback) {
        this.mainHandler.post(callback);
    }
}
