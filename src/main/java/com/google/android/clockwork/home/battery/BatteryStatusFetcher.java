/*
 * Owns one fetch: a binder to the stats service, a Messenger whose handler receives the replies,
 * and the callbacks that route those replies to the listener. Once the binder connects, a request
 * with code 2 is sent with ownMessenger as its reply address. The handler processes replies until
 * the final one unbinds the service and clears the callbacks.
 */
package com.google.android.clockwork.home.battery;

import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.clockwork.common.binder.TypedBinder;
import com.google.android.clockwork.common.binder.TypedBinder$Callback;

import java.util.concurrent.atomic.AtomicReference;

import com.google.common.base.Preconditions;

public final class BatteryStatusFetcher {
    public final TypedBinder messengerBinder;
    /**
     * Holds the callbacks while the fetch is live; setting it to null makes the handler ignore any
     * reply still in flight.
     */
    public final AtomicReference callbacks;
    public final Messenger ownMessenger;
    public final TypedBinder$Callback binderCallback = new TypedBinder$Callback() {
        public final void onServiceConnected(Object obj) {
            Messenger messenger = (Messenger) obj;
            // Ask the service for battery stats; replies arrive at ownMessenger.
            Message message = Message.obtain(null, 2, 0, 0);
            message.replyTo = BatteryStatusFetcher.this.ownMessenger;
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                Log.e("batterystats", "Exception while requesting battery stats", e);
            }
        }

        // Nothing is cleared on disconnect; the callbacks stay set until a final reply arrives or
        // a new refresh replaces this fetcher.
        public final void onServiceDisconnected() {
        }
    };

    BatteryStatusFetcher(Looper looper, TypedBinder typedBinder, BatteryStatusFetcher$Callbacks batteryStatusFetcher$Callbacks) {
        this.ownMessenger = new Messenger(new BatteryStatusFetcher$IncomingHandler(this, looper));
        this.messengerBinder = (TypedBinder) Preconditions.checkNotNull(typedBinder);
        this.callbacks = new AtomicReference(Preconditions.checkNotNull(batteryStatusFetcher$Callbacks));
    }

    /**
     * Unbinds first and then clears the callbacks, after which the handler drops every further
     * message.
     */
    final void unbindAndRemoveCallbacks() {
        this.messengerBinder.unbind();
        this.callbacks.set(null);
    }
}
