/*
 * Holds the shared map-entry prototype for SettingsListMessage's items_ map, with string keys and
 * SettingsMessage values; loading it initializes SettingsMessage.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class SettingsMessageDescriptor {
    public static final MapEntryLite DESCRIPTOR = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, SettingsMessage.DEFAULT_INSTANCE);
}
