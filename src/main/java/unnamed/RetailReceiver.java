/*
 * Reacts to the broadcast it is registered for by refreshing the retail handlers, then posting an
 * attract mode started event on the module's bus.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.events.RetailAttractModeStartedEvent;

final class RetailReceiver extends BroadcastReceiver {
    final RetailDataModule module;

    public RetailReceiver(RetailDataModule retailDataModule) {
        module = retailDataModule;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        module.refreshHandlers();
        module.eventBus.postEvent(RetailAttractModeStartedEvent.instance);
    }
}
