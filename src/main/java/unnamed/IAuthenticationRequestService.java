/*
 * Declares a binder interface whose descriptor is built by replacing each '$' with '.'.
 */
package unnamed;

import android.os.IInterface;

public interface IAuthenticationRequestService extends IInterface {
  static final String DESCRIPTOR = "android$support$wearable$authentication$IAuthenticationRequestService".replace('$', '.');
}
