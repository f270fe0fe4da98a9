package unnamed;

import com.google.android.gms.common.api.Api;

/**
 * Listens to one API client's connection to its service broker; MediaTaskRunnable2 reads its
 * broker client to disconnect it when the account signs out.
 */
public final class ApiConnectionListener {
  public final Api.Client brokerClient;

  public ApiConnectionListener(Api.Client brokerClient) {
    this.brokerClient = brokerClient;
  }
}
