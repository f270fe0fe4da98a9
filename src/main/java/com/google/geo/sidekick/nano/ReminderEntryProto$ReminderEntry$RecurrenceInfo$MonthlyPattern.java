package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReminderEntryProto$ReminderEntry$RecurrenceInfo$MonthlyPattern extends ExtendableMessageNano {

    /**
     * Presence bits are 1 lastDay, 2 weekDay, 4 weekDayNumber and 8 lastWeek. monthDay has no bit:
     * it counts as present when non-null and non-empty.
     */
    private int bitField0_ = 0;
    private int[] monthDay = WireFormatNano.EMPTY_INT_ARRAY;
    private boolean lastDay_ = false;
    /**
     * Defaults to 1, the lowest value checkWeekdayOrThrow accepts.
     */
    private int weekDay_ = 1;
    private int weekDayNumber_ = 0;
    private boolean lastWeek_ = false;

    public ReminderEntryProto$ReminderEntry$RecurrenceInfo$MonthlyPattern() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Month days are written unpacked, with one field-1 tag before each element, even if they
        // arrived packed.
        if (this.monthDay != null && this.monthDay.length > 0) {
            for (int i = 0; i < this.monthDay.length; i++) {
                output.writeInt32(1, this.monthDay[i]);
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(2, this.lastDay_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(3, this.weekDay_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(4, this.weekDayNumber_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeBool(5, this.lastWeek_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.monthDay != null && this.monthDay.length > 0) {
            int dataSize = 0;
            for (int element : this.monthDay) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
            }
            // Tag 8 fits in one varint byte, so each element adds one tag byte to its payload;
            // e.g. [1, 15, 31] costs 3 payload bytes + 3 tag bytes = 6.
            size = size + dataSize + (this.monthDay.length * 1);
        }
        if ((this.bitField0_ & 1) != 0) {
            // A bool field is its tag (16, one byte) plus one value byte, so 2 bytes in all.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(16) + 1;
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.weekDay_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.weekDayNumber_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Tag 40 for field 5 is also one byte, so lastWeek adds exactly 2 bytes.
            return size + CodedOutputByteBufferNano.computeRawVarint32Size(40) + 1;
        }
        return size;
    }

    private final ReminderEntryProto$ReminderEntry$RecurrenceInfo$MonthlyPattern mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Counts how many consecutive tag-8 entries start at the current position, so
                    // the array can be grown once instead of once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int index = 0;
                    if (this.monthDay != null) {
                        index = this.monthDay.length;
                    }
                    // New values are appended after the existing ones, so repeated occurrences
                    // across the stream accumulate rather than replace.
                    int[] values = new int[(index + arrayLength)];
                    if (index != 0) {
                        System.arraycopy(this.monthDay, 0, values, 0, index);
                    }
                    // Every element but the last is followed by reading the next (already counted)
                    // tag 8. The last is read without consuming a tag, so the outer readTag sees
                    // the following field. E.g. existing [5] plus three entries 1, 2, 3 gives
                    // values of length 4 and the result [5, 1, 2, 3].
                    while (index < values.length - 1) {
                        values[index] = input.readRawVarint32();
                        input.readTag();
                        index++;
                    }
                    values[index] = input.readRawVarint32();
                    this.monthDay = values;
                    break;
                case 10:
                    // Field 1 in packed form: a length-prefixed run of varints, bounded by
                    // pushLimit so reads cannot pass the end of the run.
                    int length = input.pushLimit(input.readRawVarint32());
                    int startPos = input.getPosition();
                    int arrayLength2 = 0;
                    // The first pass only counts the varints so the array can be sized exactly;
                    // rewinding then lets the second pass read the same bytes into it.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readRawVarint32();
                        arrayLength2++;
                    }
                    input.rewindToPosition(startPos);
                    int packedIndex = 0;
                    if (this.monthDay != null) {
                        packedIndex = this.monthDay.length;
                    }
                    int[] packedValues = new int[(packedIndex + arrayLength2)];
                    if (packedIndex != 0) {
                        System.arraycopy(this.monthDay, 0, packedValues, 0, packedIndex);
                    }
                    // Packed month days are stored without any range check.
                    while (packedIndex < packedValues.length) {
                        packedValues[packedIndex] = input.readRawVarint32();
                        packedIndex++;
                    }
                    this.monthDay = packedValues;
                    // Restores the enclosing limit; this must come after the run is fully read, or
                    // the outer loop would stop at the packed run's end.
                    input.popLimit(length);
                    break;
                case 16:
                    this.lastDay_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                case 24:
                    // Remembers the offset before the varint so an invalid weekday can be re-read
                    // and kept as an unknown field, preserving it on re-serialization.
                    int rawValue = input.getPosition();
                    try {
                        this.weekDay_ = ReminderEntryProto$ReminderEntry$RecurrenceInfo.checkWeekdayOrThrow(input.readRawVarint32());
                        this.bitField0_ |= 2;
                        break;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(rawValue);
                        storeUnknownField(input, tag);
                        break;
                    }
                case 32:
                    // Any int32 is accepted for the weekday number; no range check is applied.
                    this.weekDayNumber_ = input.readRawVarint32();
                    this.bitField0_ |= 4;
                    break;
                case 40:
                    this.lastWeek_ = input.readBool();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // A false result, as for an end-group tag, ends the parse of this message.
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
