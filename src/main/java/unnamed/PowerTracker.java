/*
 * Keeps the last battery level, scale and plugged state, and notifies listeners only when one of
 * them changes. Power connected and disconnected broadcasts set each listener's muter ambientMode
 * to true or false and recompute its muting. Every walk over listeners holds the set's own lock,
 * which Collections.synchronizedSet requires for iteration.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Listens to battery and power broadcasts and forwards changes to the MuterPowerListener entries
 * held in listeners.
 */
public final class PowerTracker extends PowerTrackerBase
{
    public final Set listeners;
    private int lastLevel;
    private boolean lastPlugged;
    private int lastScale;
    private final PowerManager powerManager;
    
    public PowerTracker(final Context context, final ExecutorProvider executorProvider) {
        this.listeners = Collections.synchronizedSet(new HashSet<Object>());
        // Starting at 100 of 100 and unplugged means the first battery broadcast that differs
        // notifies listeners, while one that matches does not.
        this.lastLevel = 100;
        this.lastScale = 100;
        this.lastPlugged = false;
        this.powerManager = context.getSystemService(PowerManager.class);
        executorProvider.getBackgroundExecutor();
    }
    
    private final void updateListenersMuting(final boolean b) {
        // Only muters whose ambientMode differs are updated, so repeated power broadcasts do not
        // recompute muting.
        synchronized (this.listeners) {
            final Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                final MuterPowerListener muterPowerListener = (MuterPowerListener) iterator.next();
                if (muterPowerListener.muter.ambientMode != b) {
                    muterPowerListener.muter.ambientMode = b;
                    muterPowerListener.muter.updateMuting();
                }
            }
        }
    }
    
    public final void dumpState(final IndentingPrinter indentingPrinter, final boolean b) {
        indentingPrinter.increaseIndent();
        indentingPrinter.println("Listeners:");
        indentingPrinter.increaseIndent();
        synchronized (this.listeners) {
            final Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                indentingPrinter.println("OffBodyAlertingMuter");
            }
        }
        indentingPrinter.decreaseIndent();
        indentingPrinter.decreaseIndent();
    }
    
    public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        if ("android.intent.action.BATTERY_CHANGED".equals(action)) {
            // Missing extras read as 0.
            final int intExtra = intent.getIntExtra("level", 0);
            final int intExtra2 = intent.getIntExtra("scale", 0);
            final int intExtra3 = intent.getIntExtra("plugged", 0);
            // AC, USB or wireless charging all count as plugged.
            final boolean b = (intExtra3 & 0x7) != 0x0;
            // Example: plugged 2 gives 2 & 7 = 2, so plugged; plugged 8 gives 0, so unplugged. A
            // change in any of the three values stores them all and sends one snapshot to every
            // listener.
            if (this.lastLevel != intExtra || this.lastScale != intExtra2 || this.lastPlugged != b) {
                this.lastLevel = intExtra;
                this.lastScale = intExtra2;
                this.lastPlugged = b;
                final BatteryChangeStateEvent batteryState = this.getBatteryState();
                synchronized (this.listeners) {
                    final Iterator iterator = this.listeners.iterator();
                    while (iterator.hasNext()) {
                        ((MuterPowerListener)iterator.next()).onBatteryStateChanged(batteryState);
                    }
                }
            }
        }
        else if ("android.os.action.POWER_SAVE_MODE_CHANGED".equals(action)) {
            this.powerManager.isPowerSaveMode();
            synchronized (this.listeners) {
                final Iterator iterator2 = this.listeners.iterator();
                while (iterator2.hasNext()) {
                    iterator2.next();
                }
            }
        }
        else if ("android.intent.action.ACTION_POWER_CONNECTED".equals(action)) {
            // A power connection is reported to muters as ambient mode, which updateMuting treats
            // as muted.
            this.updateListenersMuting(true);
        }
        else if ("android.intent.action.ACTION_POWER_DISCONNECTED".equals(action)) {
            this.updateListenersMuting(false);
        }
    }
    
    public final BroadcastReceiver getReceiver() {
        return this;
    }
    
    public final IntentFilter getIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        return intentFilter;
    }
    
    public final boolean isContextRegistered() {
        return false;
    }
    
    public final BatteryChangeStateEvent getBatteryState() {
        // Builds a new snapshot from the stored values on each call.
        return new BatteryChangeStateEvent(this.lastLevel, this.lastScale, this.lastPlugged);
    }
}
