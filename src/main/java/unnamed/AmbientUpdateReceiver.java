/*
 * Receives an AmbientUpdateTask's alarm broadcast, recovers the task id from the intent's data URI
 * and forces that task's update.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.common.base.Preconditions;
import java.util.concurrent.ConcurrentHashMap;

public final class AmbientUpdateReceiver
extends BroadcastReceiver {
    final ImageResourceLoader scheduler;

    public AmbientUpdateReceiver(ImageResourceLoader imageResourceLoader) {
        this.scheduler = imageResourceLoader;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Stays -1 when the intent has no data or the scheme-specific part is not an integer. For
        // a URI like index:7 it becomes 7.
        int index = -1;
        try {
            Uri data = intent.getData();
            if (data != null) {
                index = Integer.parseInt(data.getSchemeSpecificPart());
            }
        }
        catch (NumberFormatException numberFormatException) {
            LogUtil.error("AmbientUpdateScheduler", "Could not parse index");
        }
        Integer key = index;
        LogUtil.debugFormat("AmbientUpdateScheduler", "UpdateReceiver: onReceive %d", new Object[]{key});
        // Ids with no task in the scheduler's map are ignored. A found task is updated with force
        // set, so its callback runs regardless of the stored time.
        if (((ConcurrentHashMap) this.scheduler.cache).containsKey(key)) {
            AmbientUpdateTask task = (AmbientUpdateTask) ((ConcurrentHashMap) this.scheduler.cache).get(key);
            Preconditions.checkNotNull(task);
            task.update(true);
        }
    }
}
