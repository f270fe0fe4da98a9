/*
 * Receives Wearable messages carrying a Buganizer response and forwards their fields in an intent
 * to BugReportUploaderService. Only messages on Constants.PATH_BUGANIZER_RESPONSE are handled;
 * others are logged at debug level and dropped.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;

public final class BuganizerRPCHandler implements MessageApi.MessageListener {
    /**
     * Shared supplier that builds the handler from a Context through the constructor reference,
     * tagged with the class name.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(BuganizerRPCHandler::new, "BuganizerRPCHandler");
    private final Context context;

    public BuganizerRPCHandler(Context context) {
        this.context = context;
    }

    public final void onMessageReceived(MessageEvent messageEvent) {
        if (!Constants.PATH_BUGANIZER_RESPONSE.equals(messageEvent.getPath())) {
            LogUtil.logD("BuganizerRPCHandler", "Unrecognized messageEvent with path: %s", messageEvent.getPath());
            return;
        }
        DataMap map = DataMap.fromByteArray(messageEvent.getData());
        // DataMap lookups give 0 for a missing response code and null for missing strings.
        int i = map.getInt("buganizer_response_code");
        String buganizerId = map.getString("buganizer_id");
        String bugReportCode = map.getString("bug_report_code");
        Intent intent = new Intent().setClassName(this.context, "com.google.android.clockwork.home.bugreport.BugReportUploaderService");
        intent.setAction("com.google.android.clockwork.wcs.bugreport.BUGANIZER_RESPONSE");
        intent.putExtra("buganizer_response_code", i);
        intent.putExtra("bug_report_code", bugReportCode);
        // The bug report code is always attached, even when null, but buganizer_id is added only
        // when present. An absent id therefore shows up as a missing extra rather than a null one.
        if (buganizerId != null) {
            intent.putExtra("buganizer_id", buganizerId);
        }
        this.context.startService(intent);
    }
}
