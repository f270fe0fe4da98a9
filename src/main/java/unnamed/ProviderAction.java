package unnamed;

import android.os.RemoteException;

/** Asynchronous action that will be applied to a ProviderService. */
public interface ProviderAction {

  /**
   * Receives the proxy built by asInterface. A RemoteException makes performAction return false.
   */
  void applyTo(Object service) throws RemoteException;
}
