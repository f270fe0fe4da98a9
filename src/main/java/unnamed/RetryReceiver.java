/*
 * Listens for the retry broadcast that UserSettingsManager.scheduleRetry arms and reruns that
 * manager's data-item sync; broadcasts with any other action are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RetryReceiver extends BroadcastReceiver
{
    final UserSettingsManager owner;

    @Override
    final public void onReceive(Context context, Intent intent) {
        if ("com.google.android.clockwork.usersettings.action.RETRY".equals(intent.getAction())) {
            this.owner.syncFromDataItems();
        }
    }

    public RetryReceiver(UserSettingsManager uSM){
        this.owner = uSM;
    }
}
