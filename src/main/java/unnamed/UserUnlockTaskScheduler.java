package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds work that must wait until the user first unlocks the device (credential-encrypted storage
 * becomes readable) and runs it, in the order it was scheduled, on the main thread when the unlock
 * broadcast arrives. Work scheduled once the user is unlocked runs at once.
 */
public final class UserUnlockTaskScheduler {
    private final Context context;
    private final List<Runnable> pending = new ArrayList<>();
    private BroadcastReceiver unlockReceiver;

    public UserUnlockTaskScheduler(Context context) {
        this.context = context;
    }

    public final synchronized void schedule(Runnable task) {
        UserManager userManager = context.getSystemService(UserManager.class);
        if (userManager == null || userManager.isUserUnlocked()) {
            task.run();
            return;
        }
        pending.add(task);
        if (unlockReceiver == null) {
            unlockReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    runPending();
                }
            };
            context.registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_UNLOCKED));
        }
    }

    private void runPending() {
        List<Runnable> tasks;
        synchronized (this) {
            context.unregisterReceiver(unlockReceiver);
            unlockReceiver = null;
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            Log2.d("wcs", "User unlocked, running deferred " + task);
            task.run();
        }
    }
}
