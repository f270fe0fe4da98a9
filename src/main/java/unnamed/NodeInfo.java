/*
 * Freezable value that exposes an identifier string and a display name string.
 */
package unnamed;

import com.google.android.gms.common.data.Freezable;

public interface NodeInfo extends Freezable {
    String getIdentifier();

    String getDisplayName();
}
