/*
 * Protobuf nano message that describes an opt-in record: an enum type, an enum state and a long
 * time. Both enums are range-checked while parsing, type to 0 through 7 and state to 0 through 3.
 * Out-of-range numbers are kept as unknown fields, so they round-trip instead of being dropped or
 * stopping the parse. Any field at zero is left out on write and stays at its default on read.
 */
package com.google.android.clockwork.api.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class OptinStatus extends ExtendableMessageNano {
    public int type = 0;
    public int state = 0;
    /**
     * A signed 64-bit value written as an int64 varint. Negative values are kept but take the
     * longest varint encoding.
     */
    public long time = 0;

    public OptinStatus() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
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

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.state != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.state);
        }
        if (this.time != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.time);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Checks type against the accepted range 0 to 7. For rawValue 8 the default branch
                // throws, the catch below rewinds and stores the value, and type keeps its earlier
                // value.
                case 8: {
                    int position = input.getPosition();
                    try {
                        int rawValue = input.readRawVarint32();
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.type = rawValue;
                                break;
                            default:
                                StringBuilder stringBuilder = new StringBuilder(36);
                                stringBuilder.append(rawValue);
                                stringBuilder.append(" is not a valid enum Type");
                                throw new IllegalArgumentException(stringBuilder.toString());
                        }
                    } catch (IllegalArgumentException e) {
                        // Unknown enum values are kept as unknown fields.
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                // Same pattern for state with the narrower range 0 to 3. For example, rawValue 4
                // becomes an unknown field under tag 16 and state stays as it was.
                case 16: {
                    int position = input.getPosition();
                    try {
                        int rawValue = input.readRawVarint32();
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.state = rawValue;
                                break;
                            default:
                                StringBuilder stringBuilder2 = new StringBuilder(37);
                                stringBuilder2.append(rawValue);
                                stringBuilder2.append(" is not a valid enum State");
                                throw new IllegalArgumentException(stringBuilder2.toString());
                        }
                    } catch (IllegalArgumentException e) {
                        // The rewind to the offset saved before the varint is needed because
                        // readRawVarint32 has already consumed the value. Without it,
                        // storeUnknownField would read the next field's bytes as this value.
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 24:
                    // Tag 24 is field 3 with varint wire type, and all 64 bits are read to match
                    // writeInt64.
                    this.time = input.readRawVarint64();
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
