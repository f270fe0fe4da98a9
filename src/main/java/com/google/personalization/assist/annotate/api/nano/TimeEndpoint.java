/*
 * Holds one endpoint of a time interval as optional minute, hour and day-of-week numbers, and
 * converts it to and from protocol buffer wire format. Each field has a bit in bitField0_ (0x1
 * minute, 0x2 hour, 0x4 day). Only fields whose bit is set are written or counted in the size, so
 * an endpoint can carry, say, just an hour. mergeFrom stores minute and hour as read without range
 * checks, while a day outside 0 to 7 is kept as an unknown field.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TimeEndpoint extends ExtendableMessageNano {

    /**
     * A bit field with one bit for each optional member that has been set.
     */
    private int bitField0_ = 0;

    // Set if the endpoint specifies minutes.
    private int minute_ = 0;

    // Set if endpoint specifies hours.
    private int hour_ = 0;

    // Set if endpoint specifies day of week.
    private int day_ = 0;

    public TimeEndpoint() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            // Presence comes from the bit, not the value, so a minute of 0 that was read from
            // input is still written back.
            output.writeInt32(1, minute_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, hour_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(3, day_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each nonnegative value under 128 costs two bytes (tag plus one varint byte); for
        // example, hour 23 adds 2.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, minute_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, hour_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, day_);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: // Done.
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: { // 8 is field 1 (minute), varint type.
                    minute_ = input.readRawVarint32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 (hour) as a varint; no range is enforced, so any int is
                    // kept.
                    hour_ = input.readRawVarint32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    // Start of the day varint, saved so an invalid value can be re-read.
                    int dayOffset = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                // Eight values, 0 to 7, are accepted. For example, 8 throws and is
                                // caught below, so day_ and bit 0x4 keep their earlier state.
                                day_ = value;
                                bitField0_ |= 0x00000004;
                                break;
                            default:
                                throw new IllegalArgumentException(value + " is not a valid enum DayOfWeek");
                        }
                    } catch (IllegalArgumentException e) {
                        // The value is invalid so we store it as an unknown field.
                        input.rewindToPosition(dayOffset);
                        // Re-reads the varint from the saved position into unknownFieldData,
                        // preserving it as field 3 for writeTo while day_ stays as it was.
                        storeUnknownField(input, tag);
                    }
                    break;
                }
            }
        }
    }
}
