/*
 * Nano protobuf message with a single boolean, is24Hour, as field 1. False is the default and is
 * never written, so a message holding false adds no bytes of its own beyond unknown fields.
 */
package com.google.android.clockwork.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class CompanionTime$TimeDisplayStyle extends ExtendableMessageNano {
    public boolean is24Hour;

    public CompanionTime$TimeDisplayStyle() {
        this.is24Hour = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.is24Hour) {
            codedOutputByteBufferNano.writeBool(1, this.is24Hour);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // A true value costs two bytes: computeRawVarint32Size(8) is one byte for the tag, and a
        // boolean value takes one byte.
        return this.is24Hour ? computeSerializedSize + (CodedOutputByteBufferNano.computeRawVarint32Size(8) + 1) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    // readBool treats any nonzero varint as true, and a later occurrence of the
                    // field overwrites an earlier one.
                    this.is24Hour = codedInputByteBufferNano.readBool();
                    continue;
                default:
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
