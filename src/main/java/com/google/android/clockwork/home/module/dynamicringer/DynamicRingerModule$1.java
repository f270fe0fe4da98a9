/*
 * Broadcast receiver that updates the module's feature-enabled and on-body flags from two actions
 * and recomputes the ringer status after an update. The filter covers exactly those two actions,
 * and the receiver names the device-on-body-recognition permission through getPermission.
 */
package com.google.android.clockwork.home.module.dynamicringer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.clockwork.common.content.StatefulBroadcastReceiver;

final class DynamicRingerModule$1 extends StatefulBroadcastReceiver {
        private final DynamicRingerModule module;

        DynamicRingerModule$1(DynamicRingerModule module) {
            this.module = module;
        }

        @Override  // com.google.android.clockwork.common.content.StatefulBroadcastReceiver
        protected final IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter("com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY");
            filter.addAction("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED");
            return filter;
        }

        @Override  // com.google.android.clockwork.common.content.StatefulBroadcastReceiver
        protected final String getPermission() {
            return "com.google.android.wearable.permission.DEVICE_ON_BODY_RECOGNITION";
        }

        @Override  // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            // The intent is turned into a string only when debug logging is on.
            if(Log.isLoggable("DynamicRinger", Log.DEBUG)) {
                String intentText = String.valueOf(intent);
                Log.d("DynamicRinger", new StringBuilder(intentText.length() + 10).append("onReceive ").append(intentText).toString());
            }

            String action = intent.getAction();
            // The enabled action always triggers a recompute, even when the value is unchanged; a
            // missing extra reads as disabled.
            if("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED".equals(action)) {
                this.module.dynamicRingerEnabled = intent.getBooleanExtra("enabled", false);
                this.module.updateDynamicRingerStatus();
                return;
            }

            if("com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY".equals(action)) {
                // A missing extra counts as on body, and the status is recomputed only when the
                // value flips; for example, receiving true while already on body sends nothing.
                boolean onBody = intent.getBooleanExtra("on_body", true);
                if(this.module.isOnBody != onBody) {
                    this.module.isOnBody = onBody;
                    this.module.updateDynamicRingerStatus();
                }
            }
        }
    }
