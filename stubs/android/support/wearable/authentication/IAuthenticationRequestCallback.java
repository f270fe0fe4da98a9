// Stand-in for the wearable support library's IAuthenticationRequestCallback (not served by any registry).
package android.support.wearable.authentication;

import android.os.IInterface;

/** The binder callback an app registers to receive the result of its authentication request. */
public interface IAuthenticationRequestCallback extends IInterface {
}
