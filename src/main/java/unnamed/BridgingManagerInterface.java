/*
 * Binder interface whose DESCRIPTOR is a dotted name, built by replacing each '$' with '.'.
 */
package unnamed;

import android.os.IInterface;

public interface BridgingManagerInterface extends IInterface {
    final static String DESCRIPTOR = "android$support$wearable$notifications$IBridgingManagerService".replace('$', '.');
}
