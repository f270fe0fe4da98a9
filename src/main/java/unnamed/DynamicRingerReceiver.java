/*
 * Receives dynamic-ringer broadcasts, writes the feature switch or the on-body state into
 * DynamicRingerModule, and then asks the module to apply the ringer state again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

final class DynamicRingerReceiver extends RegistrableReceiver {
    final DynamicRingerModule module;

    @Override
    protected final String getPermission() {
    	// Supplied to RegistrableReceiver through this override, together with the intent filter
    	// below.
    	return "com.google.android.wearable.permission.DEVICE_ON_BODY_RECOGNITION";
    }

    @Override
    protected final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter("com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY");
		filter.addAction("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED");
		return filter;
	}

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debugLoggableFormat("DynamicRinger", 
                "onReceive %s", intent);
        
        String action = intent.getAction();
        // The enabled extra defaults to false when absent. The state is applied again even when
        // the value did not change.
        if ("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED".equals(action)) {
        	DynamicRingerModule module = this.module;
			boolean enabled = intent.getBooleanExtra("enabled", false);
            module.enabled = enabled;

			module.applyDynamicRingerState();
        } else if ("com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY".equals(action)) {
        	DynamicRingerModule module = this.module;
			// A missing on_body extra counts as on body. Unlike the enabled case, nothing is
			// applied when the value is unchanged. Other actions are ignored.
			boolean newOnBody = intent.getBooleanExtra("on_body", true);
            boolean oldOnBody = module.onBody;
            if (oldOnBody != newOnBody) {
            	module.onBody = newOnBody;

				module.applyDynamicRingerState();
            }
        }
    }

    public DynamicRingerReceiver(DynamicRingerModule module) {
    	this.module = module;
    }
}
