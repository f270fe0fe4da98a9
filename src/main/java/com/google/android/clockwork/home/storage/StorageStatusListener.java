/*
 * Answers refresh-storage-stats messages from the wearable MessageApi by asking the settings
 * storage stats service for fresh data. It binds to the service lazily on the first request and
 * keeps the service Messenger while connected. It then sends a what-2 request whose replyTo points
 * at its own IncomingHandler, which publishes the reply as a data item.
 */
package com.google.android.clockwork.home.storage;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.clockwork.common.binder.AbstractTypedBinder;
import com.google.android.clockwork.common.binder.TypedBinder$Callback;
import com.google.android.clockwork.storage.Constants;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.common.base.Preconditions;

public final class StorageStatusListener implements MessageApi.MessageListener {
    public final Context mContext;
    public final StorageStatusListener$DataItemPublisher mDataItemPublisher;
    public final AbstractTypedBinder mMessengerBinder;
    public final Messenger mOwnMessenger;
    /**
     * Set on connect and cleared on disconnect; volatile so onMessageReceived sees the latest
     * value even when it runs on another thread.
     */
    public volatile Messenger mServiceMessenger = null;
    public final TypedBinder$Callback mBinderCallback = new TypedBinder$Callback() {
        public final void onServiceConnected(Object obj) {
            Messenger messenger = (Messenger) obj;
            StorageStatusListener.this.mServiceMessenger = messenger;
            // A request is sent as soon as the service connects, so the refresh that started the
            // bind still gets answered.
            StorageStatusListener.this.sendMessage(messenger);
        }

        public final void onServiceDisconnected() {
            StorageStatusListener.this.mServiceMessenger = null;
        }
    };

    public StorageStatusListener(Context context, Looper looper, AbstractTypedBinder typedBinder, StorageStatusListener$DataItemPublisher dataItemPublisher) {
        this.mContext = (Context) Preconditions.checkNotNull(context);
        this.mOwnMessenger = new Messenger(new StorageStatusListener$IncomingHandler(this, looper));
        this.mMessengerBinder = (AbstractTypedBinder) Preconditions.checkNotNull(typedBinder);
        this.mMessengerBinder.setCallback(this.mBinderCallback);
        this.mDataItemPublisher = (StorageStatusListener$DataItemPublisher) Preconditions.checkNotNull(dataItemPublisher);
    }

    public final void onMessageReceived(MessageEvent messageEvent) {
        if (Constants.PATH_REFRESH_STORAGE_STATS.equals(messageEvent.getPath())) {
            // Reading the field once into a local keeps the null check and the send on the same
            // value, even if a disconnect clears the field in between.
            Messenger messenger = this.mServiceMessenger;
            if (messenger == null) {
                // When not yet bound, binding starts here and the request is sent later from
                // onServiceConnected.
                this.mMessengerBinder.bind();
            } else {
                sendMessage(messenger);
            }
        }
    }

    final void sendMessage(Messenger messenger) {
        // The request is what 2 with zero arguments; replyTo routes the answer to IncomingHandler,
        // which handles what 3.
        Message obtain = Message.obtain(null, 2, 0, 0);
        obtain.replyTo = this.mOwnMessenger;
        try {
            messenger.send(obtain);
        } catch (RemoteException e) {
            // A send failure is printed and otherwise ignored.
            e.printStackTrace();
        }
    }
}
