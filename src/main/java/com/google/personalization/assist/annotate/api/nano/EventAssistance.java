/*
 * Holds a name and an optional start and end Time as a protobuf nano message. The name's presence
 * is bit 1 of bitField0_, and each Time is present when it is non-null. writeTo and
 * computeSerializedSize must apply the same tests in the same order. mergeFrom reads tags until
 * the input is exhausted, filling or merging each field as it goes.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class EventAssistance extends ExtendableMessageNano {
    /**
     * Only bit 1 is used, and it marks name_.
     */
    private int bitField0_ = 0;
    private String name_ = "";
    private Time startTime = null;
    private Time endTime = null;

    public EventAssistance() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.name_);
        }
        // startTime and endTime are separate optional fields, so either one can be written without
        // the other.
        if (this.startTime != null) {
            codedOutputByteBufferNano.writeMessage(2, this.startTime);
        }
        if (this.endTime != null) {
            codedOutputByteBufferNano.writeMessage(3, this.endTime);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
        }
        // Each nested size includes its tag and length prefix as computed by computeMessageSize.
        if (this.startTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.startTime);
        }
        if (this.endTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.endTime);
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // Tag 10 is the name, 18 startTime and 26 endTime, all length-delimited; 0 ends the
            // input.
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    this.name_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    // A Time is created the first time its field appears; later occurrences merge
                    // into the same object instead of replacing it.
                    if (this.startTime == null) {
                        this.startTime = new Time();
                    }
                    codedInputByteBufferNano.readMessage(this.startTime);
                    continue;
                case 26:
                    if (this.endTime == null) {
                        this.endTime = new Time();
                    }
                    codedInputByteBufferNano.readMessage(this.endTime);
                    continue;
                default:
                    // Unrecognized tags are kept for re-serialization; a false result stops
                    // parsing.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
