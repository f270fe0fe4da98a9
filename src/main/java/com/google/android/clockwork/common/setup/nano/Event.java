/*
 * Nano protobuf message with a type code (field 1), an optional nested Optin message (field 2) and
 * a 64-bit command id (field 3). Parsing accepts type values only from 0 through 5. Its encoding
 * rules match Command: zero and null fields are omitted, out-of-range type values are preserved as
 * unknown fields, and the 64-bit id is decoded by an inline varint loop.
 */
package com.google.android.clockwork.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Event extends ExtendableMessageNano {
    public long commandId;
    /**
     * A null optin means field 2 is absent and nothing is written for it.
     */
    public Optin optin;
    public int type;

    public Event() {
        this.type = 0;
        this.optin = null;
        this.commandId = 0L;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.type != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.type);
        }
        if (this.optin != null) {
            codedOutputByteBufferNano.writeMessage(2, this.optin);
        }
        if (this.commandId != 0L) {
            codedOutputByteBufferNano.writeInt64(3, this.commandId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.type != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.optin != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.optin);
        }
        // The command id uses int64 encoding, which takes between one and ten bytes plus the
        // one-byte tag.
        return this.commandId != 0L ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(3, this.commandId) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        try {
            readLoop:
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    case 0:
                        break;
                    case 8: {
                        // The position just after the tag is saved so a rejected type value can be
                        // read again.
                        int position = codedInputByteBufferNano.getPosition();
                        int value = codedInputByteBufferNano.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.type = value;
                                continue;
                            default:
                                // Unknown enum value: keep it as an unknown field.
                                codedInputByteBufferNano.rewindToPosition(position);
                                // For a value of 7, type keeps its earlier value and the
                                // tag-plus-value pair is stored to be written back unchanged.
                                storeUnknownField(codedInputByteBufferNano, readTag);
                                continue;
                        }
                    }
                    case 18:
                        // Optin is created once and later field 2 occurrences merge into it.
                        if (this.optin == null) {
                            this.optin = new Optin();
                        }
                        codedInputByteBufferNano.readMessage(this.optin);
                        continue;
                    case 24: {
                        // Decode a 64-bit varint.
                        long result = 0L;
                        // Seven bits per byte, lowest first, stopping at a byte with a clear high
                        // bit. A command id of 1 is the single byte 0x01.
                        for (int shift = 0; shift < 64; shift += 7) {
                            byte rawByte = codedInputByteBufferNano.readRawByte();
                            result |= (long) (rawByte & 0x7f) << shift;
                            if ((rawByte & 0x80) == 0) {
                                this.commandId = result;
                                continue readLoop;
                            }
                        }
                        // This point is reached only after ten bytes that all had the continuation
                        // bit set.
                        throw new InvalidProtocolBufferNanoException("CodedInputStream encountered a malformed varint.");
                    }
                    default:
                        if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        } catch (Throwable thrown) {
            // Exceptions from the reads pass through rethrow$ as the same object.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
