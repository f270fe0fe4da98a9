/*
 * Encodes and decodes a protobuf nano message with three scalar fields: enum-like ints on fields 1
 * and 2 and a 64-bit varint on field 3. writeTo and computeSerializedSize skip any field still at
 * zero, so both must keep the same tests or the size cached by the base class will disagree with
 * the bytes written. mergeFrom reads tags until the input ends and keeps only in-range enum
 * values. It hands out-of-range values and unrecognised fields to the base class, which stores
 * them so super.writeTo emits them again.
 */
package com.google.android.clockwork.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Optin extends ExtendableMessageNano {
    public int type;
    public int state;
    public long time;

    public Optin() {
        this.type = 0;
        this.state = 0;
        this.time = 0;
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed, so the nano base class recomputes it
        // through computeSerializedSize when it is asked for.
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.state != 0) {
            output.writeInt32(2, this.state);
        }
        if (this.time != 0) {
            output.writeInt64(3, this.time);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.state != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.state);
        }
        if (this.time != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.time);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // The label lets the field-3 decoder, which runs inside its own inner while loop, restart
        // this outer tag loop as soon as its varint ends.
        readLoop:
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, so the message is complete.
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0), and only 0 to 6 are
                // accepted. Any other value is rewound to its first byte and stored as an unknown
                // field, so it round-trips instead of being lost.
                case 8:
                    int oldPos = input.getPosition();
                    int value = input.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.type = value;
                            continue;
                        default:
                            input.rewindToPosition(oldPos);
                            storeUnknownField(input, tag);
                            continue;
                    }
                case 16:
                    int oldPos2 = input.getPosition();
                    int value2 = input.readRawVarint32();
                    switch (value2) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.state = value2;
                            continue;
                        default:
                            input.rewindToPosition(oldPos2);
                            storeUnknownField(input, tag);
                            continue;
                    }
                case 24:
                    // Reads the int64 varint byte by byte.
                    long result = 0;
                    int shift = 0;
                    // Each byte adds its low 7 bits at the current shift, so bytes 0xAC 0x02 give
                    // 44 | (2 << 7) = 300. At most ten bytes fit below shift 64, so a longer run
                    // of continuation bytes falls through to the exception.
                    while (shift < 64) {
                        byte b = input.readRawByte();
                        result |= ((long) (b & Byte.MAX_VALUE)) << shift;
                        if ((b & 128) == 0) {
                            this.time = result;
                            continue readLoop;
                        }
                        shift += 7;
                    }
                    throw new InvalidProtocolBufferNanoException("CodedInputStream encountered a malformed varint.");
                // storeUnknownField returns false for an end-group tag, which ends this message
                // when it is nested as a group.
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
