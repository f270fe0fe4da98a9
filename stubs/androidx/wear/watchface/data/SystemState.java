// Stand-in for androidx.wear.watchface's SystemState (watchface library, not served by any registry):
// the system state sent to a watch face, under the minified field names its parcelizer uses.
package androidx.wear.watchface.data;

import androidx.versionedparcelable.VersionedParcelable;

public class SystemState implements VersionedParcelable {
    /** In ambient mode. */
    public boolean a;
    /** Interruption filter. */
    public int b;

    public SystemState() {
    }
}
