/*
 * Holds the map entry prototype used by MetadataMessage's schema: string keys and byte values,
 * each defaulting to its empty value.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

import com.google.protobuf.ByteString;

final class MetadataMapEntryDefaults {
    static final MapEntryLite DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.BYTES, ByteString.EMPTY);
}
