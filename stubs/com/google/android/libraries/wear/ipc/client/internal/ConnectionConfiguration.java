// Stand-in for the internal wear IPC client library's ConnectionConfiguration (not served by any registry).
package com.google.android.libraries.wear.ipc.client.internal;

import java.util.Objects;

/** Where to bind: the service's package and bind action, plus the client's name for logs. */
public final class ConnectionConfiguration {
  private final String packageName;
  private final String clientName;
  private final String bindAction;

  public ConnectionConfiguration(String packageName, String clientName, String bindAction) {
    this.packageName = packageName;
    this.clientName = clientName;
    this.bindAction = bindAction;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getClientName() {
    return clientName;
  }

  public String getBindAction() {
    return bindAction;
  }

  /** Connections are shared per service, so equality ignores the client name. */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ConnectionConfiguration)) {
      return false;
    }
    ConnectionConfiguration other = (ConnectionConfiguration) o;
    return packageName.equals(other.packageName) && bindAction.equals(other.bindAction);
  }

  @Override
  public int hashCode() {
    return Objects.hash(packageName, bindAction);
  }

  @Override
  public String toString() {
    return clientName + "[" + packageName + ", " + bindAction + "]";
  }
}
