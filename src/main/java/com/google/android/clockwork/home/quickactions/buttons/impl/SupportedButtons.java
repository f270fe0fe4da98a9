/*
 * Builds explicit service Intents that carry a Wearable DataMap and its Uri as extras, and relays
 * off-body state changes to a CombinedOffBodyDetector. The static helpers work without an
 * instance: startServiceWithDataItem unwraps a DataItem and hands its parts to
 * getServiceIntentWithDataMap. The instance side only forwards each callback to the detector it
 * was built with.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;
import com.google.android.clockwork.home.offbody.CombinedOffBodyDetector;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;

public final class SupportedButtons implements OffBodyDetector$OffBodyCallback {
    private final CombinedOffBodyDetector detector;

    /**
     * Converts the raw DataItem through DataMapItem so both its Uri and its parsed DataMap can be
     * passed on, then starts the service at once.
     */
    public static void startServiceWithDataItem(Context context, DataItem item, Class serviceClass, String action) {
        DataMapItem dataMapItem = DataMapItem.fromDataItem(item);
        context.startService(getServiceIntentWithDataMap(context, dataMapItem.mUri, dataMapItem.getDataMap(), serviceClass, action));
    }

    public static Intent getServiceIntentWithDataMap(Context context, Uri uri, DataMap map, Class serviceClass, String action) {
        Intent intent = new Intent(context, serviceClass);
        intent.setAction(action);
        // The receiving service must read the map back from the "data_map" Bundle extra and the
        // source Uri from the "uri" extra.
        intent.putExtra("data_map", map.toBundle());
        intent.putExtra("uri", uri);
        return intent;
    }

    public SupportedButtons(CombinedOffBodyDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void offBodyStateChange(boolean isOffBody) {
        CombinedOffBodyDetector detector = this.detector;
        // The message is built only when debug logging is on for that
        // tag.
        if (Log.isLoggable("CombinedOffBodyDetector", Log.DEBUG)) {
            Log.d("CombinedOffBodyDetector", "Sending AR off-body event");
        }
        // Passes the new state on with a fixed second argument of 1 on every call.
        detector.sendOffBodyStateChange(isOffBody, 1);
    }
}
