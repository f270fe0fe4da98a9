/*
 * Describes an event's timing as an optional start Time, an optional end Time and an all-day flag
 * in a protobuf nano message. The flag's presence is bit 1 of bitField0_, and the two Times are
 * present when they are non-null. writeTo and computeSerializedSize check the same conditions, and
 * mergeFrom sets them as it reads the input.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class EventTime extends ExtendableMessageNano {
    private int bitField0_ = 0;
    private Time startTime = null;
    private Time endTime = null;
    /**
     * allDay_ is written whenever bit 1 is set, so an explicit false is kept separate from an
     * unset flag.
     */
    private boolean allDay_ = false;

    public EventTime() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.startTime != null) {
            codedOutputByteBufferNano.writeMessage(1, this.startTime);
        }
        if (this.endTime != null) {
            codedOutputByteBufferNano.writeMessage(2, this.endTime);
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeBool(3, this.allDay_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.startTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.startTime);
        }
        if (this.endTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.endTime);
        }
        // Tag 24 fits in a single varint byte, so a set flag adds exactly 2 bytes, whether its
        // value is true or false.
        if ((this.bitField0_ & 1) != 0) {
            // Tag size for field 3 plus one byte for the bool value.
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 1;
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tags 10 and 18 are the length-delimited fields 1 and 2; 24 is field 3 with the
            // varint type; 0 ends the input.
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    // A repeated start or end field merges into the existing Time rather than
                    // replacing it.
                    if (this.startTime == null) {
                        this.startTime = new Time();
                    }
                    codedInputByteBufferNano.readMessage(this.startTime);
                    continue;
                case 18:
                    if (this.endTime == null) {
                        this.endTime = new Time();
                    }
                    codedInputByteBufferNano.readMessage(this.endTime);
                    continue;
                case 24:
                    // For a repeated flag, the last value read wins.
                    this.allDay_ = codedInputByteBufferNano.readBool();
                    this.bitField0_ |= 1;
                    continue;
                default:
                    // Other tags become unknown fields; a false result ends the loop.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
