// Stand-in for the vendor nano message caribou.tasks.nano ChainInfo, written from its caller: the chain
// name (presence bit 1) as field 2, the number the project's lite ChainInfo gives it. Fields the project
// does not name are kept as unknown fields and written back.
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ChainInfo extends ExtendableMessageNano {
    public int bitField0_ = 0;
    public String chainName_ = "";

    public ChainInfo() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.chainName_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.chainName_);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 18) {
                this.chainName_ = input.readString();
                this.bitField0_ |= 1;
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
