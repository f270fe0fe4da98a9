/*
 * Bridges a broadcast to the companion notifier. The receiver listens for one dismiss action.
 * onReceive turns the event bundle carried by a matching intent into an EventInstance and hands it
 * to the wrapped CompanionEventNotifier. Registration goes through the LongLivedBroadcastReceiver
 * methods, which supply the filter and the receiver itself.
 */
package com.google.android.clockwork.calendar.rpc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.common.base.Preconditions;

/**
 * Listens for intents related to calendar and notifies a {@link CompanionEventNotifier}.
 */
public final class CompanionEventNotifierBroadcastReceiver extends BroadcastReceiver implements
        LongLivedBroadcastReceiver {
    private final CompanionEventNotifier companionNotifier;

    public CompanionEventNotifierBroadcastReceiver(CompanionEventNotifier companionEventNotifier) {
        this.companionNotifier = companionEventNotifier;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check skips building the message string when debug logging is
        // off.
        if (Log.isLoggable("EventNotifierReceiver", Log.DEBUG)) {
            // The builder is presized to the intent's text length plus 17, which is the length of
            // the "Handling intent: " prefix.
            Log.d("EventNotifierReceiver", new StringBuilder(String.valueOf(intent).length() + 17).append("Handling intent: ").append(intent).toString());
        }
        if ("com.google.android.clockwork.calendar.rpc.DISMISS_EVENT".equals(intent.getAction())) {
            // A dismiss intent without the EXTRA_EVENT bundle fails in checkNotNull with a
            // NullPointerException, and the companion is never notified.
            companionNotifier.eventDismissed(EventInstance.fromBundle((Bundle) Preconditions.checkNotNull(intent.getBundleExtra("EXTRA_EVENT"))));
        }
    }

    @Override
    public IntentFilter getIntentFilter() {
        // Only the dismiss action tested in onReceive is registered.
        return new IntentFilter("com.google.android.clockwork.calendar.rpc.DISMISS_EVENT");
    }

    @Override
    public BroadcastReceiver getBroadcastReceiver() {
        return this;
    }
}
