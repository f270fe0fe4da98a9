/*
 * Holds two optional strings, a category display name and a chain name, and converts them to and
 * from protobuf nano wire format. Each string is written only when its presence bit was set during
 * parsing.
 */
package com.google.android.wearable.libraries.reminders.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Reminders$LocationGroup extends ExtendableMessageNano {
    /**
     * Bit 1 marks categoryDisplayName_ and bit 2 marks chainName_. A string assigned without
     * setting its bit is left out of writeTo and of the size.
     */
    public int bitField0_ = 0;
    public String categoryDisplayName_ = "";
    public String chainName_ = "";

    public Reminders$LocationGroup() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.categoryDisplayName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.chainName_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.categoryDisplayName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // chainName_ is the last field, so its size term is added on return; the total equals
            // falling through.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.chainName_);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 and 18 are fields 1 and 2 as length-delimited strings; a later
                // occurrence of either replaces the earlier value.
                case 10:
                    this.categoryDisplayName_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.chainName_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown tags are skipped into the superclass store; a false result stops
                    // parsing of this message here.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
