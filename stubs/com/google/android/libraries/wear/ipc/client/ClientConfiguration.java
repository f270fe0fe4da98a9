// Stand-in for the internal wear IPC client library's ClientConfiguration (not served by any registry).
package com.google.android.libraries.wear.ipc.client;

import com.google.android.libraries.wear.ipc.client.internal.ConnectionConfiguration;

/** Names the remote service a client binds to: a debug name, its package and its bind action. */
public abstract class ClientConfiguration {
  private final String apiClientName;
  private final String servicePackageName;
  private final String bindAction;

  protected ClientConfiguration(String apiClientName, String servicePackageName, String bindAction) {
    this.apiClientName = apiClientName;
    this.servicePackageName = servicePackageName;
    this.bindAction = bindAction;
  }

  public String getApiClientName() {
    return apiClientName;
  }

  public String getServicePackageName() {
    return servicePackageName;
  }

  public String getBindAction() {
    return bindAction;
  }

  public ConnectionConfiguration toConnectionConfiguration() {
    return new ConnectionConfiguration(servicePackageName, apiClientName, bindAction);
  }
}
