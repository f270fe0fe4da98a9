/*
 * Checks the phone's HFP data item once and, if the phone supports Wear HFP and the user has never
 * chosen an HFP setting, broadcasts the intent that turns HFP on. The constructor starts an
 * asynchronous Data API lookup on the shared client. Its callback passes the first matching item
 * to processHfpDataItem. That method can also be called directly with any item that carries the
 * same DataMap keys.
 */
package com.google.android.clockwork.wcs.application.gms;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.google.android.clockwork.bluetooth.Constants;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import dagger.Lazy;

import java.util.Objects;

public final class BluetoothSettingsListener {
    private final Context context;
    /**
     * Dereferenced only on Android P and below, so on newer releases the settings resolver is
     * never obtained from this Lazy.
     */
    private final Lazy settingsContentResolver;

    public BluetoothSettingsListener(Context context, Lazy settingsContentResolver) {
        this.context = context;
        this.settingsContentResolver = settingsContentResolver;
        // The lookup is by this path alone. The callback below then takes whichever item comes
        // first in the returned buffer.
        Uri hfpDataUri = new Uri.Builder().scheme("wear").path(Constants.HFP_DATA_PATH).build();
        PendingResult<DataItemBuffer> pendingResult = Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), hfpDataUri);
        ResultCallback resultCallback = new ResultCallback() {
            @Override // com.google.android.gms.common.api.ResultCallback
            public final void onResult(Result result) {
                DataItemBuffer dataItems = (DataItemBuffer) result;
                try {
                    // The finally block releases the buffer on every path, including this early
                    // return on a failed status, so the buffer is never left unreleased.
                    if (!dataItems.getStatus().isSuccess()) {
                        LogUtil.logE("BtSettingsListener", "Could not retrieve hfp DataItem.");
                        return;
                    }
                    int count = dataItems.getCount();
                    // When the lookup finds nothing, the callback does nothing, and HFP stays as
                    // it was.
                    if (count > 0) {
                        BluetoothSettingsListener.this.processHfpDataItem((DataItem) dataItems.get(0));
                    }
                } finally {
                    dataItems.release();
                }
            }
        };
        // The constructor returns before the result arrives, so the HFP check happens some time
        // after construction.
        WearableHost.setCallback(pendingResult, resultCallback);
    }

    public final void processHfpDataItem(DataItem dataItem) {
        boolean userHfpNotSet;
        DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
        // Up to Android P the user flag is read from the clockwork settings provider under
        // BLUETOOTH_URI; later releases read it from Settings.Global. Both reads default to 0, so
        // an absent key counts as not set by the user.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            SettingsContentResolver settings = (SettingsContentResolver) this.settingsContentResolver.get();
            Integer num = 0;
            userHfpNotSet = Objects.equals(num, settings.getIntValueForKey(SettingsContract.BLUETOOTH_URI, "user_hfp_client_setting", num));
        } else {
            userHfpNotSet = Settings.Global.getInt(this.context.getContentResolver(), "user_hfp_client_setting", 0) == 0;
        }
        Boolean hfpSupported = Boolean.valueOf(dataMap.getBoolean("supports_wear_hfp"));
        LogUtil.logDOrNotUser("BtSettingsListener", "supports wear hfp: %b", hfpSupported);
        // Example: a flag of 0 with supports_wear_hfp true sends the enable intent. A flag of 1,
        // or a missing supports_wear_hfp (DataMap.getBoolean defaults to false), leaves HFP
        // untouched.
        if (userHfpNotSet && hfpSupported.booleanValue()) {
            LogUtil.logDOrNotUser("BtSettingsListener", "hfp not set by user, setting to: %b", Boolean.valueOf(true));
            this.context.sendBroadcast(SettingsIntents.getEnableHFPIntent());
        }
    }
}
