/*
 * Relays a protocol controller's connect and timeout events to one DefaultConnection. A connect
 * records the time, notifies the client and starts the connection's next task, and a timeout
 * reports an error for that connection through its callback.
 */
package com.google.android.clockwork.common.setup.comm;

import com.google.android.clockwork.common.protocomm.Controller$Callback;
import com.google.android.clockwork.common.setup.common.Connection$Callback;
import com.google.android.clockwork.common.setup.common.DefaultConnection;
import com.google.android.clockwork.common.setup.wearable.SetupService$3$1;

public final class SetupController$Callback implements Controller$Callback {
  public final DefaultConnection connection;

  public SetupController$Callback(DefaultConnection connection) {
    this.connection = connection;
  }

  @Override
  public final void onConnected() {
    connection.connectTimeMS = System.currentTimeMillis();

    // Notify the client callback the connection is established and start the next task for the
    // connection.
    Connection$Callback callback = connection.callback;
    // Posting to the handler runs the client notification on that handler's thread, so
    // processNextTask below may start before the client has seen it.
    callback.this$0.handler.post(new SetupService$3$1(callback, connection));
    connection.processNextTask();
  }

  @Override
  public final void onTimeout() {
    connection.callback
        .onError$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USR5EHQN0BR3DTMMQRRE5T1MURJECLHN8QBFDOTKIAAM0(
            connection);
  }
}
