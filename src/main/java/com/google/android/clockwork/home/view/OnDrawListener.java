package com.google.android.clockwork.home.view;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.clockwork.common.binder.TypedBinder;
import com.google.android.clockwork.common.binder.TypedBinder$Callback;
import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;
import com.google.android.clockwork.home.storage.StorageStatusListener$IncomingHandler;
import com.google.android.clockwork.storage.Constants;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;

import com.google.common.base.Preconditions;

/**
 * Listens for storage stats refresh messages and forwards them to the storage service.
 *
 * <p>Retains a {@link TypedBinder} that will lazily bind the {@link Messenger} of that service.
 */
public final class OnDrawListener implements MessageApi.MessageListener {
  public final Context context;
  private final TypedBinder messengerBinder;
  /**
   * volatile so a value written on another thread is seen here. While it is null, a refresh
   * request asks for a bind instead of sending.
   */
  public volatile Messenger serviceMessenger = null;
  private final StorageStatusListener$DataItemPublisher dataItemPublisher;

  /** {@link Messenger} on which this listener receives replies. */
  private final Messenger ownMessenger;

  /** Callback that obtains a reference to the {@link Messenger} that controls the background service. */
  private final TypedBinder$Callback binderCallback = new TypedBinder$Callback() {
    @Override
    public void onServiceConnected(Object rpc) {
      Messenger messenger = (Messenger) rpc;
      serviceMessenger = messenger;
      sendMessage(messenger);
    }

    @Override
    public void onServiceDisconnected() {
      serviceMessenger = null;
    }
  };

  /** Sends a message to the given Messenger. */
  public final void sendMessage(Messenger messenger) {
    // replyTo lets the service answer on ownMessenger. A RemoteException is logged and the message
    // is dropped.
    Message message = Message.obtain(null, 2, 0, 0);
    message.replyTo = ownMessenger;
    try {
      messenger.send(message);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Field initializers, including binderCallback, run before this body. That callback therefore
   * receives this before context, ownMessenger and the other fields are assigned.
   */
  public OnDrawListener(
      Context context, Looper messageLooper, TypedBinder messengerBinder,
      StorageStatusListener$DataItemPublisher dataItemPublisher) {
    this.context = (Context) Preconditions.checkNotNull(context);
    this.ownMessenger = new Messenger(new StorageStatusListener$IncomingHandler(this, messageLooper));
    this.messengerBinder = (TypedBinder) Preconditions.checkNotNull(messengerBinder);
    this.dataItemPublisher =
        (StorageStatusListener$DataItemPublisher) Preconditions.checkNotNull(dataItemPublisher);
  }

  @Override
  public void onMessageReceived(MessageEvent event) {
    // Messages on any other path are ignored.
    if (Constants.PATH_REFRESH_STORAGE_STATS.equals(event.getPath())) {
      // Read once so the null check and the send see the same value.
      Messenger serviceMessenger = this.serviceMessenger;
      if (serviceMessenger == null) {
        // This refresh is not sent here; only a bind through binderCallback is requested.
        messengerBinder.bind(binderCallback);
      } else {
        sendMessage(serviceMessenger);
      }
    }
  }
}
