// Stand-in for the protobuf-lite runtime (com.google.protobuf): the fields a message did not know,
// kept as (tag, value) pairs so that they are written out again. DEFAULT_INSTANCE is the shared,
// frozen empty set.
package com.google.protobuf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UnknownFieldSetLite {
    /**
     * The library keeps this instance private and hands it out through getDefaultInstance(); here
     * it is a public field.
     */
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite();

    static {
        DEFAULT_INSTANCE.isMutable = false;
    }

    private final List<Integer> tags = new ArrayList<>();
    private final List<Object> objects = new ArrayList<>();
    private int memoizedSerializedSize = -1;
    /**
     * Public here but private in the library, so code outside this class can set it back to true
     * and lift the freeze that makeImmutable and the static block put on DEFAULT_INSTANCE.
     */
    public boolean isMutable = true;

    public UnknownFieldSetLite() {
    }

    static UnknownFieldSetLite mutableCopyOf(UnknownFieldSetLite first, UnknownFieldSetLite second) {
        UnknownFieldSetLite result = new UnknownFieldSetLite();
        result.tags.addAll(first.tags);
        result.objects.addAll(first.objects);
        result.tags.addAll(second.tags);
        result.objects.addAll(second.objects);
        return result;
    }

    public void checkMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    public void makeImmutable() {
        isMutable = false;
    }

    boolean isEmpty() {
        return tags.isEmpty();
    }

    /** Keeps one value: Long for varints, Integer for fixed32, Long for fixed64, ByteString, or a set for groups. */
    public void storeField(int tag, Object value) {
        // This method is public here, while the library's storeField is package-private, so code
        // outside the package can append pairs to a set.
        checkMutable();
        memoizedSerializedSize = -1;
        tags.add(tag);
        objects.add(value);
    }

    /** Reads the field whose tag was just read into this set; false for an end-group tag. */
    public boolean mergeFieldFrom(int tag, CodedInputStream input) throws IOException {
        checkMutable();
        int fieldNumber = WireFormat.getTagFieldNumber(tag);
        switch (WireFormat.getTagWireType(tag)) {
            case WireFormat.WIRETYPE_VARINT:
                storeField(tag, input.readInt64());
                return true;
            case WireFormat.WIRETYPE_FIXED32:
                storeField(tag, input.readFixed32());
                return true;
            case WireFormat.WIRETYPE_FIXED64:
                storeField(tag, input.readFixed64());
                return true;
            case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                storeField(tag, input.readBytes());
                return true;
            case WireFormat.WIRETYPE_START_GROUP: {
                UnknownFieldSetLite group = new UnknownFieldSetLite();
                while (true) {
                    int t = input.readTag();
                    if (t == 0 || !group.mergeFieldFrom(t, input)) {
                        break;
                    }
                }
                input.checkLastTagWas(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP));
                group.makeImmutable();
                storeField(tag, group);
                return true;
            }
            case WireFormat.WIRETYPE_END_GROUP:
                return false;
            default:
                throw InvalidProtocolBufferException.invalidWireType();
        }
    }

    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
        for (int i = 0; i < tags.size(); i++) {
            int tag = tags.get(i);
            int fieldNumber = WireFormat.getTagFieldNumber(tag);
            Object value = objects.get(i);
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_VARINT:
                    output.writeInt64(fieldNumber, (Long) value);
                    break;
                case WireFormat.WIRETYPE_FIXED32:
                    output.writeFixed32(fieldNumber, (Integer) value);
                    break;
                case WireFormat.WIRETYPE_FIXED64:
                    output.writeFixed64(fieldNumber, (Long) value);
                    break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    output.writeBytes(fieldNumber, (ByteString) value);
                    break;
                case WireFormat.WIRETYPE_START_GROUP:
                    output.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
                    ((UnknownFieldSetLite) value).writeTo(output);
                    output.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
                    break;
                default:
                    throw InvalidProtocolBufferException.invalidWireType();
            }
        }
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < tags.size(); i++) {
            int tag = tags.get(i);
            int fieldNumber = WireFormat.getTagFieldNumber(tag);
            Object value = objects.get(i);
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_VARINT:
                    size += CodedOutputStream.computeInt64Size(fieldNumber, (Long) value);
                    break;
                case WireFormat.WIRETYPE_FIXED32:
                    size += CodedOutputStream.computeFixed32Size(fieldNumber, 0);
                    break;
                case WireFormat.WIRETYPE_FIXED64:
                    size += CodedOutputStream.computeFixed64Size(fieldNumber, 0);
                    break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    size += CodedOutputStream.computeBytesSize(fieldNumber, (ByteString) value);
                    break;
                // Every wire type not named above is sized here as a group and cast to
                // UnknownFieldSetLite, whereas the library's getSerializedSize throws
                // IllegalStateException for a wire type it does not know.
                default:
                    size += CodedOutputStream.computeTagSize(fieldNumber) * 2 + ((UnknownFieldSetLite) value).getSerializedSize();
                    break;
            }
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnknownFieldSetLite && tags.equals(((UnknownFieldSetLite) other).tags)
                && objects.equals(((UnknownFieldSetLite) other).objects);
    }

    @Override
    public int hashCode() {
        return 31 * tags.hashCode() + objects.hashCode();
    }
}
