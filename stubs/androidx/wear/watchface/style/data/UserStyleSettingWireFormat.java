// Stand-in for androidx.wear.watchface's style wire format (watchface-style is not served by Maven
// Central): one user style setting of a watch face schema as sent over binder.
package androidx.wear.watchface.style.data;

import androidx.versionedparcelable.VersionedParcelable;

public class UserStyleSettingWireFormat implements VersionedParcelable {
    public UserStyleSettingWireFormat() {
    }
}
