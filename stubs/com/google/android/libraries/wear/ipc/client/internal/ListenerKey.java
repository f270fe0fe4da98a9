// Stand-in for the internal wear IPC client library's ListenerKey (not served by any registry).
package com.google.android.libraries.wear.ipc.client.internal;

/** Names a listener registration so that it can be replayed after a reconnection. */
public final class ListenerKey {
  private final String listenerKey;

  public ListenerKey(String listenerKey) {
    this.listenerKey = listenerKey;
  }

  public String getListenerKey() {
    return listenerKey;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ListenerKey && listenerKey.equals(((ListenerKey) o).listenerKey);
  }

  @Override
  public int hashCode() {
    return listenerKey.hashCode();
  }

  @Override
  public String toString() {
    return listenerKey;
  }
}
