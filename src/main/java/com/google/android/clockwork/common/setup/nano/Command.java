/*
 * Nano protobuf message carrying a type code (field 1) and a 64-bit id (field 2). Serialization
 * omits zero values of either field. Parsing accepts only type values 0 through 5 and stores other
 * values as unknown fields, so they survive a later write. The id is decoded by an inline varint
 * loop, and any Throwable raised while parsing leaves through rethrow$ unchanged.
 */
package com.google.android.clockwork.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Command extends ExtendableMessageNano {
    public long id;
    public int type;

    public Command() {
        this.type = 0;
        this.id = 0L;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.type != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.type);
        }
        if (this.id != 0L) {
            codedOutputByteBufferNano.writeInt64(2, this.id);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.type != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        // The id uses int64 encoding, so its size ranges from one byte for small values up to ten
        // bytes, plus the one-byte tag.
        return this.id != 0L ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.id) : computeSerializedSize;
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
                        // The position just after the tag is saved so the value can be read again
                        // if it is not an accepted type.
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
                                // Rewinding lets storeUnknownField re-read the varint and keep it
                                // paired with its tag. For a value of 9, type keeps whatever it
                                // held before and the 9 is written back out unchanged on the next
                                // writeTo.
                                storeUnknownField(codedInputByteBufferNano, readTag);
                                continue;
                        }
                    }
                    case 16: {
                        // Decode a 64-bit varint.
                        long result = 0L;
                        // Each byte contributes its low seven bits, least significant group first,
                        // and a clear high bit ends the value. For bytes 0xAC 0x02 this gives 0x2C
                        // plus 2 shifted by 7, which is 300. Ten bytes cover shifts 0 through 63,
                        // and a continuation bit still set on the tenth byte is treated as
                        // malformed.
                        for (int shift = 0; shift < 64; shift += 7) {
                            byte rawByte = codedInputByteBufferNano.readRawByte();
                            result |= (long) (rawByte & 0x7f) << shift;
                            if ((rawByte & 0x80) == 0) {
                                this.id = result;
                                continue readLoop;
                            }
                        }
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
            // Every exception from the reads, IOException included, passes through here without
            // being wrapped.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is what gets thrown. The
        // RuntimeException return type lets callers write throw, so the compiler sees the path
        // end.
        throw (T) thrown;
    }
}
