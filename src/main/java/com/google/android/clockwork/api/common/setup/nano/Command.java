/*
 * Protobuf nano message for a setup command: an enum-valued type plus a 64-bit id. Zero values are
 * left out on write and come back as defaults on read. computeSerializedSize mirrors writeTo field
 * by field, so the size used for length prefixes matches the bytes written.
 */
package com.google.android.clockwork.api.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Command extends ExtendableMessageNano {
    public int type = 0;
    public long id = 0;

    public Command() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.id != 0) {
            output.writeInt64(2, this.id);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.id != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.id);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Only values 0 through 5 are accepted for type, and any other value throws inside
                // the try so the catch can handle it. For example, 9 builds "9 is not a valid enum
                // Type", the exception is caught at once, and type keeps its previous value.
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
                        // The stream rewinds to the position saved before the varint, so
                        // storeUnknownField can read the whole value again. The 9 is therefore
                        // kept and written out again by super.writeTo rather than lost.
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 16:
                    // Read as a raw 64-bit varint to match writeInt64, so ids beyond the int range
                    // survive a round trip.
                    this.id = input.readRawVarint64();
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
