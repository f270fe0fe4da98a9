// Stand-in for the vendor nano message caribou.tasks.nano RecurrenceInfo, written from its caller: only
// the recurrence-master flag (presence bit 1). No project file gives its field number; it is written as
// field 1 here, so readers within the project agree with writers. Fields the project does not name are
// kept as unknown fields and written back.
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class RecurrenceInfo extends ExtendableMessageNano {
    public int bitField0_ = 0;
    public boolean master_ = false;

    public RecurrenceInfo() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.master_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.master_);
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
            if (tag == 8) {
                this.master_ = input.readBool();
                this.bitField0_ |= 1;
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
