/*
 * Holds a monthly recurrence rule, made of a list of month days plus optional last-day, weekday,
 * weekday-number and last-week settings, and converts it to and from the nano protobuf wire
 * format. The month days are a repeated field, so parsing accepts them both one per tag and in
 * packed form, and appends them to any values already held. The four scalar fields carry presence
 * bits in bitField0_. writeTo and computeSerializedSize emit only the fields that are present, in
 * field-number order, and then the unknown fields the superclass keeps. A weekday outside 1–7 goes
 * to the unknown-field store instead of weekDay_.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ReminderEntryProto$ReminderEntry$RecurrenceInfo$DailyPattern extends ExtendableMessageNano {

    private int bitField0_ = 0;
    private int hour_ = 0;
    private int minute_ = 0;
    private int second_ = 0;
    private int dayPart_ = 1;

    public ReminderEntryProto$ReminderEntry$RecurrenceInfo$DailyPattern() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.hour_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.minute_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.second_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.dayPart_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.hour_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.minute_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.second_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(4, this.dayPart_);
        }
        return size;
    }

    private final ReminderEntryProto$ReminderEntry$RecurrenceInfo$DailyPattern mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.hour_ = input.readRawVarint32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.minute_ = input.readRawVarint32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.second_ = input.readRawVarint32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    int rawValue = input.getPosition();
                    try {
                        this.dayPart_ = ReminderEntryProto$ReminderEntry.checkDayPartOrThrow(input.readRawVarint32());
                        this.bitField0_ |= 8;
                        break;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(rawValue);
                        storeUnknownField(input, tag);
                        break;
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

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return mergeFrom_2(codedInputByteBufferNano);
    }
}
