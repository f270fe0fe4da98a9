package unnamed;

/**
 * Listens to one API client's connection to its service broker; MediaTaskRunnable2 reads its
 * broker client to disconnect it when the account signs out.
 */
public final class ApiConnectionListener {
  public final ServiceBrokerClient brokerClient;

  public ApiConnectionListener(ServiceBrokerClient brokerClient) {
    this.brokerClient = brokerClient;
  }
}
