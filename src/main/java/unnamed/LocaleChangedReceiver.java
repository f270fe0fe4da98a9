/*
 * Listens for system locale changes. After ensuring injection, it refreshes watch faces through
 * the injected provider and schedules an immediate update with a null argument. It also describes
 * its own registration: itself as the receiver, a filter for ACTION_LOCALE_CHANGED, no permission,
 * and false for context registration.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Handles locale changes. */
public final class LocaleChangedReceiver extends InjectableBroadcastReceiver implements ReceiverProvider {
    public Provider2 configProvider;
    public ComplicationController localeUpdater;

    @Override
    public final void onReceive(Context context, Intent intent) {
        ensureInjected(context);
        // Injection still runs for any other action, but nothing else happens.
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            ((WatchFaceSupport) configProvider.get()).updateWatchFaces();
            localeUpdater.scheduleImmediateUpdate(null);
        }
    }

    @Override public final BroadcastReceiver getReceiver() {
        return this;
    }

    @Override public final IntentFilter getIntentFilter() {
        return new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
    }

    @Override public final String getPermission() {
        return null;
    }

    @Override public final boolean isContextRegistered() {
        return false;
    }
}
