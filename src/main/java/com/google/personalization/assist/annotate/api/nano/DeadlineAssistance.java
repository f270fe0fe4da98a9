/*
 * Stores a name, a start and end Time and an EventTime as a protobuf nano message. The name's
 * presence is bit 1 of bitField0_, while the three nested messages count as present when they are
 * non-null. Fields are written and sized in field-number order: name, startTime, endTime, then
 * eventTime as field 4. mergeFrom creates each nested message the first time its tag appears and
 * merges any later copies into that same object.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DeadlineAssistance extends ExtendableMessageNano {
    /**
     * Only bit 1 is used, marking name_; the nested messages rely on null checks instead.
     */
    private int bitField0_ = 0;
    private String name_ = "";
    private EventTime eventTime = null;
    private Time startTime = null;
    private Time endTime = null;

    public DeadlineAssistance() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.name_);
        }
        // The order here follows field numbers rather than declaration order, so eventTime, field
        // 4, is written last.
        if (this.startTime != null) {
            codedOutputByteBufferNano.writeMessage(2, this.startTime);
        }
        if (this.endTime != null) {
            codedOutputByteBufferNano.writeMessage(3, this.endTime);
        }
        if (this.eventTime != null) {
            codedOutputByteBufferNano.writeMessage(4, this.eventTime);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected final int computeSerializedSize() {
        // Each test must match the one in writeTo, or a size computed for this message as an
        // embedded field will disagree with its written bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
        }
        if (this.startTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.startTime);
        }
        if (this.endTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.endTime);
        }
        if (this.eventTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, this.eventTime);
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited; 0 means no more
            // input.
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    this.name_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    // The Time is allocated lazily, so a message never seen in the input stays
                    // null and is not written back.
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
                case 34:
                    if (this.eventTime == null) {
                        this.eventTime = new EventTime();
                    }
                    codedInputByteBufferNano.readMessage(this.eventTime);
                    continue;
                default:
                    // Unknown tags are preserved; a false result leaves the switch and returns the
                    // partially filled message.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
