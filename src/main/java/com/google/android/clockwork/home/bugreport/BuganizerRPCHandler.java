/*
 * Relays wifi bug report responses from the Wearable message API to BugReportUploaderService. When
 * a message arrives on the response path, its payload is decoded as a DataMap and repacked into a
 * service intent carrying the response code, the value stored under bug_report_code and, if
 * present, the bug id. Messages on any other path are only logged at debug level. One handler per
 * process is created lazily by INSTANCE from the context that LazyContextSupplier supplies.
 */
package com.google.android.clockwork.home.bugreport;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;

/**
 * Forwards Buganizer responses received over the Wearable message API to the
 * {@link BugReportUploaderService}.
 */
public final class BuganizerRPCHandler implements MessageApi.MessageListener {
    private final Context context;

    BuganizerRPCHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onMessageReceived(MessageEvent messageEvent) {
        if (Constants.PATH_BUGANIZER_RESPONSE.equals(messageEvent.getPath())) {
            DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
            // A payload without a response code yields 0.
            int buganizerResponseCode = dataMap.getInt("buganizer_response_code", 0);
            String bugId = dataMap.getString("buganizer_id");
            String locale = dataMap.getString("bug_report_code");
            // The uploader service is named explicitly within the context's package, and the
            // action tells that service which kind of request this is.
            Intent intent = new Intent().setClassName(context, "com.google.android.clockwork.home.bugreport.BugReportUploaderService");
            intent.setAction("com.google.android.clockwork.home.bugreport.BUGANIZER_RESPONSE");
            intent.putExtra("buganizer_response_code", buganizerResponseCode);
            intent.putExtra("bug_report_code", locale);
            // The id extra is left out when absent, but bug_report_code is always put, even when
            // it is null.
            if (bugId != null) {
                intent.putExtra("buganizer_id", bugId);
            }
            context.startService(intent);
        } else {
            String path = String.valueOf(messageEvent.getPath());
            Log.d("BuganizerRPCHandler", path.length() != 0 ? "Unrecognized messageEvent with path: ".concat(path) : new String("Unrecognized messageEvent with path: "));
        }
    }

    /**
     * The creator runs only when the supplier first needs an instance.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override
        public final Object createNewInstance(Context context) {
            return new BuganizerRPCHandler(context);
        }
    }, "BuganizerRPCHandler");
}
