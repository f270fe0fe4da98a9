// Stand-in for androidx.wear.watchface's style wire format (watchface-style is not served by Maven
// Central): a watch face's user style schema as sent over binder, its settings in schema order.
package androidx.wear.watchface.style.data;

import androidx.versionedparcelable.VersionedParcelable;

import java.util.ArrayList;
import java.util.List;

public class UserStyleSchemaWireFormat implements VersionedParcelable {
    public List<UserStyleSettingWireFormat> mSchema = new ArrayList<>();

    public UserStyleSchemaWireFormat() {
    }

    public UserStyleSchemaWireFormat(List<UserStyleSettingWireFormat> schema) {
        this.mSchema = schema;
    }
}
