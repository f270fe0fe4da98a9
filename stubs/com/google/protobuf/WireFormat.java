// Stand-in for the protobuf-lite runtime (com.google.protobuf): tag layout and wire types.
package com.google.protobuf;

public final class WireFormat {
    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_FIXED64 = 1;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final int WIRETYPE_START_GROUP = 3;
    public static final int WIRETYPE_END_GROUP = 4;
    public static final int WIRETYPE_FIXED32 = 5;
    static final int TAG_TYPE_BITS = 3;
    static final int TAG_TYPE_MASK = 7;

    private WireFormat() {
    }

    public static int getTagWireType(int tag) {
        return tag & TAG_TYPE_MASK;
    }

    public static int getTagFieldNumber(int tag) {
        return tag >>> TAG_TYPE_BITS;
    }

    public static int makeTag(int fieldNumber, int wireType) {
        return (fieldNumber << TAG_TYPE_BITS) | wireType;
    }

    /** Field types, each with the wire type a single value travels as. */
    public enum FieldType {
        DOUBLE(WIRETYPE_FIXED64), FLOAT(WIRETYPE_FIXED32), INT64(WIRETYPE_VARINT), UINT64(WIRETYPE_VARINT),
        INT32(WIRETYPE_VARINT), FIXED64(WIRETYPE_FIXED64), FIXED32(WIRETYPE_FIXED32), BOOL(WIRETYPE_VARINT),
        STRING(WIRETYPE_LENGTH_DELIMITED), GROUP(WIRETYPE_START_GROUP), MESSAGE(WIRETYPE_LENGTH_DELIMITED),
        BYTES(WIRETYPE_LENGTH_DELIMITED), UINT32(WIRETYPE_VARINT), ENUM(WIRETYPE_VARINT), SFIXED32(WIRETYPE_FIXED32),
        SFIXED64(WIRETYPE_FIXED64), SINT32(WIRETYPE_VARINT), SINT64(WIRETYPE_VARINT);

        /**
         * Only the wire type is kept here; the library's FieldType also carries a JavaType and
         * answers isPackable, which this stub does not have.
         */
        private final int wireType;

        FieldType(int wireType) {
            this.wireType = wireType;
        }

        public int getWireType() {
            return wireType;
        }
    }
}
