/*
 * Handles the altPoll broadcast by queuing a request for the companion's time zone setting on the
 * shared background executor. It asks for no permission and reports itself as not context
 * registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class AltPollReceiver extends BroadcastReceiver implements ReceiverProvider
{
    /**
     * One TimeZonePollTask instance is reused for every broadcast.
     */
    private static final NamedRunnable POLL_TASK;
    
    static {
        POLL_TASK = new TimeZonePollTask();
    }
    
    @Override
    public final BroadcastReceiver getReceiver() {
        return this;
    }
    
    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter("android.gms.wearable.altPoll");
    }
    
    @Override
    public final String getPermission() {
        return null;
    }
    
    @Override
    public final boolean isContextRegistered() {
        return false;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        ((ExecutorProvider)ExecutorManager.flags.get(context)).getBackgroundExecutor().execute(AltPollReceiver.POLL_TASK);
    }
}
