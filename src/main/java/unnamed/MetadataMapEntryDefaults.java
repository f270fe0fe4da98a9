package unnamed;

import com.google.protobuf.ByteString;

final class MetadataMapEntryDefaults {
    static final TileWrapper DEFAULT_ENTRY = TileWrapper.createMapEntry(FieldType.STRING, "", FieldType.BYTES, ByteString.EMPTY);
}
