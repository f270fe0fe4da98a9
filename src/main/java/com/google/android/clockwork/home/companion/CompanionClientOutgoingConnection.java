/*
 * Telecom connection for an outgoing call placed through the companion. The runnable sends a
 * place-call RPC to nodes advertising the phone-provider capability, then tells the connection's
 * listener, if one is set, that the call was placed. The connection holds the context, handler and
 * address that the runnable reads.
 */
package com.google.android.clockwork.home.companion;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.telecom.Connection;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.gms.wearable.DataMap;

/** Client outgoing connection in charge of setting up and routing the call. */
public final class CompanionClientOutgoingConnection extends Connection {
  public final Context context;
  public final Handler mhandler;
  public Listener listener;
  public final Uri address;

  /** Notified once the call has been placed. */
  public interface Listener {
    void onCallPlaced(CompanionClientOutgoingConnection connection);
  }

  public CompanionClientOutgoingConnection(Context context, Handler handler, Uri address) {
    this.context = context;
    mhandler = handler;
    // A null address becomes Uri.EMPTY, so the runnable can read its scheme-specific part without
    // a null check.
    this.address = address == null ? Uri.EMPTY : address;
  }

  /** Asks the phone to place the call, then notifies the listener. */
  public static final class OutgoingCallRunnable implements Runnable {
    private final CompanionClientOutgoingConnection connection;

    public OutgoingCallRunnable(CompanionClientOutgoingConnection ccoc) {
      this.connection = ccoc;
    }

    @Override
    public void run() {
      DataMap data = new DataMap();
      data.putInt("command", 3);
      data.putString("phone_number", connection.address.getSchemeSpecificPart());

      WearableHostWithRpcCallback.getInstance(connection.context, "phone")
          .sendRpcToNodesWithCapability(
              "phone_provider",
              data,
              "/phone/rpc",
              null);

      // The listener is optional; with none set, the RPC is still sent and nothing else happens.
      Listener listener = connection.listener;
      if (listener != null) {
        listener.onCallPlaced(connection);
      }
    }
  }
}
