/*
 * Protocol buffer nano message with two nested messages and one boolean. The nested messages count
 * as present when non-null, while the boolean needs bit 1 of bitField0_, so a false value read
 * from input is still written back out. mergeFrom merges repeated occurrences of a nested message
 * into the existing instance instead of replacing it.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class AndroidExperimentsExtension extends ExtendableMessageNano {
    private int bitField0_;
    private boolean flexSchedulingExperimentEnabled_;
    private SchedulingCriteria schedulingCriteria;
    private Duration timeOfDay;

    public AndroidExperimentsExtension() {
        this.bitField0_ = 0;
        this.timeOfDay = null;
        this.schedulingCriteria = null;
        this.flexSchedulingExperimentEnabled_ = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Written in field-number order: field 1, then 3, then 27.
        if (this.timeOfDay != null) {
            codedOutputByteBufferNano.writeMessage(1, this.timeOfDay);
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeBool(3, this.flexSchedulingExperimentEnabled_);
        }
        if (this.schedulingCriteria != null) {
            codedOutputByteBufferNano.writeMessage(27, this.schedulingCriteria);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.timeOfDay != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.timeOfDay);
        }
        if ((this.bitField0_ & 1) != 0) {
            // Tag 24, field 3 as a varint, takes one byte, and a bool value takes one more, so
            // this adds 2 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 1;
        }
        return this.schedulingCriteria != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(27, this.schedulingCriteria) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    // Created on first sight; any later occurrence of field 1 merges into this
                    // same object.
                    if (this.timeOfDay == null) {
                        this.timeOfDay = new Duration();
                    }
                    codedInputByteBufferNano.readMessage(this.timeOfDay);
                    continue;
                // 24 is field 3 times 8 with wire type 0 for a varint.
                case 24:
                    this.flexSchedulingExperimentEnabled_ = codedInputByteBufferNano.readBool();
                    this.bitField0_ |= 1;
                    continue;
                // 218 is field 27 times 8 plus wire type 2, that is 216 + 2.
                case 218:
                    if (this.schedulingCriteria == null) {
                        this.schedulingCriteria = new SchedulingCriteria();
                    }
                    codedInputByteBufferNano.readMessage(this.schedulingCriteria);
                    continue;
                default:
                    // Unknown tags are kept by the base class, and a false return ends parsing.
                    if (super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        continue;
                    } else {
                        break;
                    }
            }
            return this;
        }
    }
}
