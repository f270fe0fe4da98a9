/*
 * Encodes and decodes a protobuf nano message with one enum-like int on field 1, which is left out
 * of the output when zero; unrecognised or out-of-range input is kept as unknown fields so it is
 * written back out.
 */
package com.google.android.clockwork.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Status extends ExtendableMessageNano {
    public int state;

    public Status() {
        this.state = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.state != 0) {
            output.writeInt32(1, this.state);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // This must use the same zero test as writeTo, or the size cached by the base class would
        // disagree with the bytes actually written.
        return this.state != 0
                ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.state)
                : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint, and 0 to 4 are accepted. For any other value the
                // position is rewound to the value's start, so storeUnknownField rereads it and
                // keeps the raw field.
                case 8:
                    int oldPos = input.getPosition();
                    int value = input.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.state = value;
                            continue;
                        default:
                            input.rewindToPosition(oldPos);
                            storeUnknownField(input, tag);
                            continue;
                    }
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
