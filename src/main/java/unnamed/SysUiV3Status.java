package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Whether this process runs with the new system UI (v3). The state is read once per process: a
 * change that SysUiV3Updater leaves pending is committed by CommitAndRebootJob and takes effect
 * after the reboot.
 */
public final class SysUiV3Status {
    public static final LazyContextSupplier<SysUiV3Status> PROVIDER =
            new LazyContextSupplier<>(SysUiV3Status::new, "SysUiV3Status");

    static final String PREFS_NAME = "sysuiv3_update";
    /** The state in effect since the last reboot. */
    static final String KEY_ENABLED = "sysuiv3_enabled";
    /** The state to switch to at the next commit and reboot; absent when nothing is pending. */
    static final String KEY_PENDING = "sysuiv3_pending";

    public final boolean enabled;

    private SysUiV3Status(Context context) {
        this.enabled = prefs(context).getBoolean(KEY_ENABLED, false);
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
