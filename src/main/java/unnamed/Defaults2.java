/*
 * Holds one shared map-entry default with int32 keys and int64 values, both defaulting to zero.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class Defaults2 {
    public static final MapEntryLite defaults = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.INT64, 0L);
}
