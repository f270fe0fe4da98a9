/*
 * Decides whether to turn on the watch's HFP client from a peer's data item. It broadcasts the
 * enable intent only when the user's HFP setting is still 0 and the data map reports
 * supports_wear_hfp as true. Otherwise it leaves the setting alone.
 */
package com.google.android.clockwork.home;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;

public final class BluetoothSettingsListener {

    static void processHfpDataItem(Context context, DataItem dataItem) {
        DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);

        // A missing key reads as 0, so it counts as "not set by user".
        int hfpClientSetting = SettingsContract.getIntValueForKey(context.getContentResolver(),
                SettingsContract.BLUETOOTH_URI, "user_hfp_client_setting", 0);

        boolean isHfpClientUnset = (hfpClientSetting == 0);
        // A missing flag counts as unsupported, which blocks the broadcast.
        boolean isHfpClientSupported = dataMapItem.getDataMap().getBoolean("supports_wear_hfp",
                false);

        if (Log.isLoggable("BtSettingsListener", Log.DEBUG)) {
            StringBuilder sb = new StringBuilder(24);
            sb.append("supports wear hfp: ");
            sb.append(isHfpClientSupported);
            Log.d("BtSettingsListener", sb.toString());
        }

        // For example, a setting of 0 and support true sends the broadcast. Any nonzero setting
        // keeps the user's choice, whatever the peer reports.
        if (isHfpClientUnset && isHfpClientSupported) {
            if (Log.isLoggable("BtSettingsListener", Log.DEBUG)) {
                StringBuilder sb2 = new StringBuilder(38);
                sb2.append("hfp not set by user, setting to: ");
                sb2.append(isHfpClientSupported);
                Log.d("BtSettingsListener", sb2.toString());
            }
            context.sendBroadcast(SettingsIntents.getEnableHFPIntent());
        }
    }
}
