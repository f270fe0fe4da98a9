/*
 * Holds one parameter of a templated string as a protocol buffer nano message: an enum-like type
 * limited to 1, 2 or 3, a timestamp in seconds and an optional nested location. The two scalar
 * fields are serialized only when their bit in bitField0_ is set, and mergeFromFields is where
 * those bits get set. writeTo and computeSerializedSize test the same bits and the same location
 * check, which keeps the computed size equal to the bytes written. mergeFrom delegates to
 * mergeFromFields, which reads tags until end of input and keeps unrecognized fields for the
 * superclass to write back.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class TemplatedStringProto$TemplatedString$Parameter extends ExtendableMessageNano {
    /**
     * Shared zero-length array, created once on first use; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile TemplatedStringProto$TemplatedString$Parameter[] _emptyArray;
    /**
     * Bit 1 records that type_ was read and bit 2 that timestampSeconds_ was read; while a bit is
     * unset, the default below stays off the wire.
     */
    private int bitField0_ = 0;
    private int type_ = 1;
    private long timestampSeconds_ = 0L;
    private LocationProto$Location location = null;

    public static TemplatedStringProto$TemplatedString$Parameter[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock so two racing callers still end up sharing one
                // array.
                if (_emptyArray == null) {
                    _emptyArray = new TemplatedStringProto$TemplatedString$Parameter[0];
                }
            }
        }
        return _emptyArray;
    }

    public TemplatedStringProto$TemplatedString$Parameter() {
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(3, this.timestampSeconds_);
        }
        if (this.location != null) {
            output.writeMessage(4, this.location);
        }
        // Appends retained unknown and extension fields after the known ones.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestampSeconds_);
        }
        if (this.location != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.location);
        }
        return size;
    }

    private final TemplatedStringProto$TemplatedString$Parameter mergeFromFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 16 is field 2 as a varint; the start position is saved so that an
                // unrecognized value can be re-read as unknown data.
                case 16:
                    int position = input.getPosition();
                    try {
                        int rawValue = input.readRawVarint32();
                        // Only 1, 2 and 3 are accepted; a raw 7, for example, throws and is caught
                        // below, and its bytes are stored as an unknown field, leaving type_ and
                        // its bit unchanged.
                        switch (rawValue) {
                            case 1:
                            case 2:
                            case 3:
                                this.type_ = rawValue;
                                this.bitField0_ |= 1;
                                break;
                            default:
                                throw new IllegalArgumentException(new StringBuilder(36).append(rawValue).append(" is not a valid enum Type").toString());
                        }
                    } catch (IllegalArgumentException e) {
                        // Unknown enum values are kept as unknown field data
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                    break;
                // Tag 24 is field 3 as a varint, read as a 64-bit value.
                case 24:
                    this.timestampSeconds_ = input.readRawVarint64();
                    this.bitField0_ |= 2;
                    break;
                case 34:
                    // Tag 34 is field 4, length-delimited; an existing location is merged into
                    // rather than replaced, so repeated occurrences combine.
                    if (this.location == null) {
                        this.location = new LocationProto$Location();
                    }
                    input.readMessage(this.location);
                    break;
                default:
                    // A false result from storeUnknownField ends parsing here, just as a zero tag
                    // does.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    } else {
                        break;
                    }
            }
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFromFields(input);
    }
}
