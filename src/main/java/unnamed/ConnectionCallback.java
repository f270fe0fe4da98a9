package unnamed;

/** Callback for connection events. */
public interface ConnectionCallback {
  /**
   * Receives the service proxy once bound. onError follows a refused bind or a SecurityException.
   */
  void onResult(Object connection);

  void onError(Exception ex);
}
