/*
 * Represents a reminder's due date as optional calendar parts, two flags, two enum fields, an
 * absolute time in milliseconds and a nested time of day, and converts it to and from protobuf
 * nano wire format. Each scalar field has a presence bit in bitField0_; mergeFromFields sets it,
 * and writeTo and computeSerializedSize test it. The nested time counts as present when non-null.
 * Enum values are range-checked while parsing, and out-of-range ones are kept as unknown fields
 * instead of being assigned.
 */
package com.google.android.wearable.libraries.reminders.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Reminders$DueDate extends ExtendableMessageNano {
    /**
     * Bits 1, 2 and 4 mark year, month and day; 8 and 16 mark the two booleans; 32 marks
     * dateRange_, 64 period_ and 128 absoluteTimeMs_. A field assigned directly is written only if
     * its bit is also set.
     */
    public int bitField0_ = 0;
    public int year_ = 0;
    public int month_ = 0;
    public int day_ = 0;
    public boolean unspecifiedFutureTime_ = false;
    public boolean allDay_ = false;
    /**
     * Both enum fields default to 1, the lowest value the parser accepts for them.
     */
    public int dateRange_ = 1;
    public int period_ = 1;
    public long absoluteTimeMs_ = 0;
    /**
     * Present on the wire only when non-null; it keeps no presence bit.
     */
    public Reminders$DueDate$Time time = null;

    public Reminders$DueDate() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.year_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.month_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.day_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeBool(4, this.unspecifiedFutureTime_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeBool(5, this.allDay_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.dateRange_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(7, this.period_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeFixed64(8, this.absoluteTimeMs_);
        }
        if (this.time != null) {
            output.writeMessage(9, this.time);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.year_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.month_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.day_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // A boolean costs its one-byte tag plus one byte of value, so this adds 2.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(32) + 1;
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeRawVarint32Size(40) + 1;
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.dateRange_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.period_);
        }
        if ((this.bitField0_ & 128) != 0) {
            // A fixed64 value always takes eight bytes after its one-byte tag, so this adds 9
            // whatever the time value is.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(64) + 8;
        }
        if (this.time != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(9, this.time);
        }
        return size;
    }

    private final Reminders$DueDate mergeFromFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            int position;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.year_ = input.readRawVarint32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.month_ = input.readRawVarint32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.day_ = input.readRawVarint32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.unspecifiedFutureTime_ = input.readBool();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.allDay_ = input.readBool();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    // The position is saved before the varint so that a rejected value can be
                    // re-read as a whole unknown field.
                    position = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        // Only 1 is accepted for DateRange. For example, a value of 2 throws; the
                        // catch rewinds to the saved position and storeUnknownField copies the tag
                        // and value into the unknown data. dateRange_ and bit 32 keep their old
                        // state, while super.writeTo still emits the raw value.
                        if (value > 0 && value <= 1) {
                            this.dateRange_ = value;
                            this.bitField0_ |= 32;
                            break;
                        }
                        throw new IllegalArgumentException(new StringBuilder(41).append(value).append(" is not a valid enum DateRange").toString());
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                case 56:
                    position = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        // Period accepts 1 through 4; 0 or 5 take the same rewind-and-store path
                        // as DateRange.
                        if (value > 0 && value <= 4) {
                            this.period_ = value;
                            this.bitField0_ |= 64;
                            break;
                        }
                        throw new IllegalArgumentException(new StringBuilder(38).append(value).append(" is not a valid enum Period").toString());
                    } catch (IllegalArgumentException e2) {
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                // Tag 65 is field 8 with wire type 1, read as eight little-endian bytes.
                case 65:
                    this.absoluteTimeMs_ = input.readRawLittleEndian64();
                    this.bitField0_ |= 128;
                    break;
                case 74:
                    // An existing Time is reused, so a repeated field 9 merges into it instead of
                    // replacing it.
                    if (this.time == null) {
                        this.time = new Reminders$DueDate$Time();
                    }
                    input.readMessage(this.time);
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFromFields(input);
    }
}
