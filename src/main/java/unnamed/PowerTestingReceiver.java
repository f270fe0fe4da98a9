/*
 * Turns on A11yModule's power-testing mode when its broadcast arrives, then re-runs both change
 * handlers, which now store false and publish.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PowerTestingReceiver extends BroadcastReceiver {
    final A11yModule owner;
    public PowerTestingReceiver(A11yModule a11yModule) {
        super();
        this.owner = a11yModule;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.powerTestingMode = true;
        A11yModule module = this.owner;
        // Passing the current flag is enough, since the mask overrides it.
        module.onAccessibilityChanged(module.accessibilityEnabled);
        this.owner.onTouchExplorationChanged(this.owner.touchExplorationEnabled);
    }
}
