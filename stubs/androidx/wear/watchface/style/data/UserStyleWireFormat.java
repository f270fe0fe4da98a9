// Stand-in for androidx.wear.watchface's style wire format (watchface-style is not served by Maven
// Central): a watch face user style as sent over binder, setting id to the chosen option's id.
package androidx.wear.watchface.style.data;

import androidx.versionedparcelable.VersionedParcelable;

import java.util.HashMap;
import java.util.Map;

public class UserStyleWireFormat implements VersionedParcelable {
    public Map<String, byte[]> mUserStyle = new HashMap<>();

    public UserStyleWireFormat() {
    }

    public UserStyleWireFormat(Map<String, byte[]> userStyle) {
        this.mUserStyle = userStyle;
    }
}
