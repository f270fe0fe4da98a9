/*
 * Describes how a reminder repeats: an identifier, a frequency code, an interval, start and end
 * times in milliseconds, an occurrence count, and optional daily, weekly, monthly and yearly
 * pattern sub-messages. It converts all of this to and from the nano protobuf wire format. Scalar
 * fields carry presence bits in bitField0_. The sub-messages count as present when non-null and
 * are merged in place when parsed again. Its static range checks for weekdays (1–7) and months
 * (1–12) are shared with the weekly, monthly and yearly pattern classes. Those classes use them to
 * send out-of-range values to the unknown-field store.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ReminderEntryProto$ReminderEntry$RecurrenceInfo extends ExtendableMessageNano {

    /**
     * Presence bits are 1 recurrenceId, 2 frequency, 4 every, 8 startMillis, 16 endMillis and 32
     * numOccurrences. Only fields whose bit is set are serialized.
     */
    private int bitField0_ = 0;
    private String recurrenceId_ = "";
    private int frequency_ = 0;
    /**
     * Defaults to 1, but it is written only once parsing has set bit 4.
     */
    private int every_ = 1;
    /**
     * Both millisecond times are int64 on the wire and are read as 64-bit varints.
     */
    private long startMillis_ = 0;
    private long endMillis_ = 0;
    private int numOccurrences_ = 0;
    /**
     * Each pattern is null until its field appears; writeTo and computeSerializedSize skip null
     * patterns.
     */
    private ReminderEntryProto$ReminderEntry$RecurrenceInfo$DailyPattern dailyPattern = null;
    private ReminderEntryProto$ReminderEntry$RecurrenceInfo$WeeklyPattern weeklyPattern = null;
    private ReminderEntryProto$ReminderEntry$RecurrenceInfo$MonthlyPattern monthlyPattern = null;
    private ReminderEntryProto$ReminderEntry$RecurrenceInfo$YearlyPattern yearlyPattern = null;

    /**
     * Returns its argument for 1–7 and otherwise throws IllegalArgumentException. Callers catch
     * the exception to divert the raw value into unknown fields.
     */
    public static int checkWeekdayOrThrow(int value) {
        switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return value;
            default:
                throw new IllegalArgumentException(value + " is not a valid enum Weekday");
        }
    }

    /**
     * Accepts 1–12 and throws IllegalArgumentException for anything else, including 0.
     * YearlyPattern relies on this to filter months.
     */
    public static int checkMonthOrThrow(int value) {
        switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return value;
            default:
                throw new IllegalArgumentException(value + " is not a valid enum Month");
        }
    }

    public ReminderEntryProto$ReminderEntry$RecurrenceInfo() {
        this.unknownFieldData = null;
        // -1 means the serialized size has not been computed yet.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Fields are written in field-number order, 1 through 10, followed by unknown fields
            // from the superclass.
            output.writeString(1, this.recurrenceId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.frequency_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.every_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.startMillis_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt64(5, this.endMillis_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.numOccurrences_);
        }
        if (this.dailyPattern != null) {
            output.writeMessage(7, this.dailyPattern);
        }
        if (this.weeklyPattern != null) {
            output.writeMessage(8, this.weeklyPattern);
        }
        if (this.monthlyPattern != null) {
            output.writeMessage(9, this.monthlyPattern);
        }
        if (this.yearlyPattern != null) {
            output.writeMessage(10, this.yearlyPattern);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // computeStringSize counts the tag, the UTF-8 length prefix and the bytes. E.g. a
            // 5-character ASCII id on field 1 costs 1 + 1 + 5 = 7.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.recurrenceId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.frequency_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.every_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Int64 varints can reach 10 bytes; a millisecond timestamp around 1.7e12 needs 6
            // payload bytes plus the 1-byte tag.
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.startMillis_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.endMillis_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.numOccurrences_);
        }
        if (this.dailyPattern != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.dailyPattern);
        }
        if (this.weeklyPattern != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.weeklyPattern);
        }
        if (this.monthlyPattern != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.monthlyPattern);
        }
        if (this.yearlyPattern != null) {
            // The last optional field adds its size and returns directly; this gives the same
            // result as adding it and falling through.
            return size + CodedOutputByteBufferNano.computeMessageSize(10, this.yearlyPattern);
        }
        return size;
    }

    private final ReminderEntryProto$ReminderEntry$RecurrenceInfo mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.recurrenceId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    // Offset before the varint, so an invalid frequency can be rewound and re-read
                    // as an unknown field.
                    int rawValue = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        // The frequency is checked inline. Unlike Weekday and Month it accepts 0,
                        // taking codes 0–3.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.frequency_ = value;
                                this.bitField0_ |= 2;
                                break;
                            default:
                                // The throw is caught just below, where the value is stored as
                                // unknown and frequency_ and its bit stay unchanged.
                                throw new IllegalArgumentException(value + " is not a valid enum Frequency");
                        }
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(rawValue);
                        storeUnknownField(input, tag);
                        break;
                    }
                    break;
                case 24:
                    // The interval is stored as read, without a range check, so 0 or negative
                    // values pass through.
                    this.every_ = input.readRawVarint32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    // Field 4 is a varint: tag 32 = 4 << 3 | 0.
                    this.startMillis_ = input.readRawVarint64();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.endMillis_ = input.readRawVarint64();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.numOccurrences_ = input.readRawVarint32();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    // Tag 58 is field 7 with length-delimited wire type (7 << 3 | 2). Reusing the
                    // instance merges repeated occurrences.
                    if (this.dailyPattern == null) {
                        this.dailyPattern = new ReminderEntryProto$ReminderEntry$RecurrenceInfo$DailyPattern();
                    }
                    input.readMessage(this.dailyPattern);
                    break;
                case 66:
                    if (this.weeklyPattern == null) {
                        this.weeklyPattern = new ReminderEntryProto$ReminderEntry$RecurrenceInfo$WeeklyPattern();
                    }
                    input.readMessage(this.weeklyPattern);
                    break;
                case 74:
                    if (this.monthlyPattern == null) {
                        this.monthlyPattern = new ReminderEntryProto$ReminderEntry$RecurrenceInfo$MonthlyPattern();
                    }
                    input.readMessage(this.monthlyPattern);
                    break;
                case 82:
                    // Tag 82 = 10 << 3 | 2. The yearly pattern may in turn hold its own nested
                    // monthly pattern, separate from monthlyPattern here.
                    if (this.yearlyPattern == null) {
                        this.yearlyPattern = new ReminderEntryProto$ReminderEntry$RecurrenceInfo$YearlyPattern();
                    }
                    input.readMessage(this.yearlyPattern);
                    break;
                default:
                    // Unrecognized tags are kept for round-tripping; a false result, as for an
                    // end-group tag, ends parsing.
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
