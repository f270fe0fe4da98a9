/*
 * Nano protobuf message holding two 64-bit millisecond values (fields 1 and 2), an optional nested
 * CompanionTime$TimeDisplayStyle (field 3) and a boolean flag (field 4). writeTo and
 * computeSerializedSize visit the fields in the same order and skip zeros, false and a null style,
 * so the two stay in step. mergeFrom decodes the 64-bit fields with inline varint loops, merges
 * repeated style messages into one instance and keeps unrecognized tags so they are written back.
 */
package com.google.android.clockwork.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class CompanionTime extends ExtendableMessageNano {
    public boolean isAcceptedByWatch;
    public long companionTimeMs;
    public long watchSendTimeMs;
    /**
     * A null style means the field is absent. A present but empty style still writes its tag and a
     * zero length.
     */
    public CompanionTime$TimeDisplayStyle timeDisplayStyle;

    public CompanionTime() {
        this.watchSendTimeMs = 0L;
        this.companionTimeMs = 0L;
        this.timeDisplayStyle = null;
        this.isAcceptedByWatch = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // A value of zero is not written, so after a round trip zero and unset look the same.
        if (this.watchSendTimeMs != 0L) {
            codedOutputByteBufferNano.writeInt64(1, this.watchSendTimeMs);
        }
        if (this.companionTimeMs != 0L) {
            codedOutputByteBufferNano.writeInt64(2, this.companionTimeMs);
        }
        if (this.timeDisplayStyle != null) {
            // writeMessage writes tag 26, then the nested message's length, then its bytes, and
            // computeMessageSize counts the same three parts.
            codedOutputByteBufferNano.writeMessage(3, this.timeDisplayStyle);
        }
        if (this.isAcceptedByWatch) {
            codedOutputByteBufferNano.writeBool(4, this.isAcceptedByWatch);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.watchSendTimeMs != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.watchSendTimeMs);
        }
        if (this.companionTimeMs != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.companionTimeMs);
        }
        if (this.timeDisplayStyle != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.timeDisplayStyle);
        }
        // The flag costs two bytes when true: one byte for tag 32 and one byte for the value.
        return this.isAcceptedByWatch ? computeSerializedSize + (CodedOutputByteBufferNano.computeRawVarint32Size(32) + 1) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        try {
            readLoop:
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    case 0:
                        break;
                    // Tag 8 is field 1 as a varint, and tag 16 below is field 2.
                    case 8: {
                        // Decode a 64-bit varint.
                        long result = 0L;
                        // Seven payload bits arrive per byte, lowest group first. A value needing
                        // all ten bytes, such as a negative long, places its last bit at shift 63.
                        for (int shift = 0; shift < 64; shift += 7) {
                            byte rawByte = codedInputByteBufferNano.readRawByte();
                            result |= (long) (rawByte & 0x7f) << shift;
                            if ((rawByte & 0x80) == 0) {
                                this.watchSendTimeMs = result;
                                continue readLoop;
                            }
                        }
                        throw new InvalidProtocolBufferNanoException("CodedInputStream encountered a malformed varint.");
                    }
                    case 16: {
                        // Decode a 64-bit varint.
                        long result = 0L;
                        for (int shift = 0; shift < 64; shift += 7) {
                            byte rawByte = codedInputByteBufferNano.readRawByte();
                            result |= (long) (rawByte & 0x7f) << shift;
                            if ((rawByte & 0x80) == 0) {
                                this.companionTimeMs = result;
                                continue readLoop;
                            }
                        }
                        throw new InvalidProtocolBufferNanoException("CodedInputStream encountered a malformed varint.");
                    }
                    case 26:
                        // A second occurrence of field 3 merges into the existing style instead of
                        // replacing it.
                        if (this.timeDisplayStyle == null) {
                            this.timeDisplayStyle = new CompanionTime$TimeDisplayStyle();
                        }
                        codedInputByteBufferNano.readMessage(this.timeDisplayStyle);
                        continue;
                    // Tag 32 is field 4 shifted left by three with varint wire type 0.
                    case 32:
                        this.isAcceptedByWatch = codedInputByteBufferNano.readBool();
                        continue;
                    default:
                        if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        } catch (Throwable thrown) {
            // Exceptions from the reads leave through rethrow$ as the same object.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
