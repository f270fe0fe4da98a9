/*
 * Sends calendar event dismissals to connected nodes. On a DISMISS_EVENT broadcast it reads the
 * EventInstance extra and converts it to a DataMap. It then sends that map as a /dismiss_event RPC
 * to nodes with the calendar_event_handler capability. The RPC host is created on first use and
 * then cached. The LongLivedBroadcastReceiver methods give its registration: one action, no
 * permission, and any thread.
 */
package com.google.android.clockwork.wcs.service.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.common.calendar.gms.EventInstanceConverter;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class CompanionEventNotifierBroadcastReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {
    private final Supplier serviceSupplier;

    public final void onReceive(Context context, Intent intent) {
        // The filter already limits the action, but an explicit Intent can bypass the filter, so
        // this check stops other actions from sending an RPC.
        if ("com.google.android.wearable.action.DISMISS_EVENT".equals(intent.getAction())) {
            EventInstance eventInstance = (EventInstance) intent.getParcelableExtra("EXTRA_EVENT");
            // A dismissal without the event extra fails here with NullPointerException instead of
            // sending an empty RPC.
            Preconditions.checkNotNull(eventInstance);
            LogUtil.logDOrNotUser("EventNotifierReceiver", "Dismissing event: %s", eventInstance);
            ((WearableHostWithRpcCallback) this.serviceSupplier.get()).sendRpcToNodesWithCapability("calendar_event_handler", EventInstanceConverter.toDataMap(eventInstance), "/dismiss_event", null);
        }
    }

    public CompanionEventNotifierBroadcastReceiver(Context context) {
        Supplier memoize;

        // memoize delays getInstance until the first dismissal and then reuses the same host for
        // every later one; the lambda keeps the constructor's Context.
        memoize = Suppliers.memoize(() -> WearableHostWithRpcCallback.getInstance(context, "calendar_rpc"));
        this.serviceSupplier = memoize;
    }

    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    public final IntentFilter getIntentFilter() {
        return new IntentFilter("com.google.android.wearable.action.DISMISS_EVENT");
    }

    public final String getPermission() {
        return null;
    }

    public final boolean requireMainThread() {
        return false;
    }
}
