package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

/**
 * The accepted system UI change: the pending state becomes the state in effect, and the watch
 * reboots so the new state is read at start.
 */
public final class CommitAndRebootJob implements JobWorker {
    private final Context context;

    public CommitAndRebootJob(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void doWork() {
        SharedPreferences prefs = SysUiV3Status.prefs(context);
        // With nothing pending (cleared since the tap) there is nothing to commit and no reboot.
        if (!prefs.contains(SysUiV3Status.KEY_PENDING)) {
            return;
        }
        boolean enabled = prefs.getBoolean(SysUiV3Status.KEY_PENDING, false);
        // commit, not apply: the state must be on disk before the reboot.
        prefs.edit().putBoolean(SysUiV3Status.KEY_ENABLED, enabled).remove(SysUiV3Status.KEY_PENDING).commit();
        SysUiV3Updater.cancelNotification(context);
        SyncManager.getInstance(context).logEvent(WearEventCode.SYSUIV3_UPDATE_REBOOT);
        context.getSystemService(PowerManager.class).reboot(null);
    }
}
