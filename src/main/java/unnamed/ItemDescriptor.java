/*
 * Holds the shared map-entry prototype for ItemListMessage's map field d, with string keys and
 * ItemMessage values; loading it initializes ItemMessage first.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class ItemDescriptor {
    public static final MapEntryLite DESCRIPTOR = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, ItemMessage.DEFAULT_INSTANCE);
}
