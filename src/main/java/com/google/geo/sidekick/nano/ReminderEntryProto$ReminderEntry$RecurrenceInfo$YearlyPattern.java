/*
 * Holds a yearly recurrence rule: an optional nested monthly pattern plus a list of months. It
 * converts this to and from the nano protobuf wire format. The nested pattern is merged in place
 * when it appears, so several occurrences combine into one instance. The months come as field 2,
 * either one per tag (16) or packed (18). Each month is checked with
 * RecurrenceInfo.checkMonthOrThrow; valid values are appended to the existing list and invalid
 * ones are kept as unknown fields under tag 16. writeTo and computeSerializedSize emit the nested
 * pattern, then the months unpacked, then the unknown fields.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReminderEntryProto$ReminderEntry$RecurrenceInfo$YearlyPattern extends ExtendableMessageNano {

    /**
     * Null means absent; parsing creates it on the first field-1 occurrence.
     */
    private ReminderEntryProto$ReminderEntry$RecurrenceInfo$MonthlyPattern monthlyPattern = null;
    /**
     * Months in 1–12 as accepted by checkMonthOrThrow; presence means non-null and non-empty.
     */
    private int[] yearMonth = WireFormatNano.EMPTY_INT_ARRAY;

    public ReminderEntryProto$ReminderEntry$RecurrenceInfo$YearlyPattern() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.monthlyPattern != null) {
            output.writeMessage(1, this.monthlyPattern);
        }
        if (this.yearMonth != null && this.yearMonth.length > 0) {
            for (int i = 0; i < this.yearMonth.length; i++) {
                output.writeInt32(2, this.yearMonth[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.monthlyPattern != null) {
            // computeMessageSize covers the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.monthlyPattern);
        }
        if (this.yearMonth == null || this.yearMonth.length <= 0) {
            return size;
        }
        int dataSize = 0;
        for (int element : this.yearMonth) {
            dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
        }
        // Tag 16 for field 2 is one byte, so e.g. months [1, 6, 12] cost 3 payload bytes + 3 tag
        // bytes = 6.
        return size + dataSize + (this.yearMonth.length * 1);
    }

    private final ReminderEntryProto$ReminderEntry$RecurrenceInfo$YearlyPattern mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reuses an existing instance, so a second field-1 occurrence merges into the
                    // first instead of replacing it.
                    if (this.monthlyPattern == null) {
                        this.monthlyPattern = new ReminderEntryProto$ReminderEntry$RecurrenceInfo$MonthlyPattern();
                    }
                    input.readMessage(this.monthlyPattern);
                    break;
                case 16:
                    // Counts consecutive tag-16 entries starting at the current one, so the
                    // scratch array is sized once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int[] validValues = new int[arrayLength];
                    int validCount = 0;
                    for (int index = 0; index < arrayLength; index++) {
                        // The first entry's tag was consumed by the outer readTag; each later
                        // entry reads its own.
                        if (index != 0) {
                            input.readTag();
                        }
                        // Offset before the varint, used to rewind and store an out-of-range month
                        // as an unknown field.
                        int rawValue = input.getPosition();
                        try {
                            validValues[validCount] = ReminderEntryProto$ReminderEntry$RecurrenceInfo.checkMonthOrThrow(input.readRawVarint32());
                            validCount++;
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(rawValue);
                            storeUnknownField(input, tag);
                        }
                    }
                    if (validCount != 0) {
                        int existingLength = 0;
                        if (this.yearMonth != null) {
                            existingLength = this.yearMonth.length;
                        }
                        // A new array is built when there are existing months or when some entries
                        // were dropped. E.g. input 3, 13, 4 gives validCount 2 and the result [3,
                        // 4] with the scratch length 3 discarded.
                        if (existingLength != 0 || validCount != validValues.length) {
                            int[] merged = new int[(existingLength + validCount)];
                            if (existingLength != 0) {
                                System.arraycopy(this.yearMonth, 0, merged, 0, existingLength);
                            }
                            System.arraycopy(validValues, 0, merged, existingLength, validCount);
                            this.yearMonth = merged;
                            break;
                        } else {
                            // No prior months and no rejects, so the scratch array is exactly
                            // right and is kept as is.
                            this.yearMonth = validValues;
                            break;
                        }
                    }
                    break;
                case 18:
                    // Packed field 2: a length prefix, then varints, read under a pushed limit.
                    int length = input.pushLimit(input.readRawVarint32());
                    int startPos = input.getPosition();
                    int arrayLength2 = 0;
                    // The counting pass keeps only valid months. E.g. packed values 1, 13, 12 give
                    // arrayLength2 = 2.
                    while (input.getBytesUntilLimit() > 0) {
                        try {
                            ReminderEntryProto$ReminderEntry$RecurrenceInfo.checkMonthOrThrow(input.readRawVarint32());
                            arrayLength2++;
                        } catch (IllegalArgumentException e2) {
                        }
                    }
                    // With zero valid months the run stays consumed and nothing is recorded.
                    if (arrayLength2 != 0) {
                        input.rewindToPosition(startPos);
                        int packedIndex = 0;
                        if (this.yearMonth != null) {
                            packedIndex = this.yearMonth.length;
                        }
                        int[] packedValues = new int[(packedIndex + arrayLength2)];
                        if (packedIndex != 0) {
                            System.arraycopy(this.yearMonth, 0, packedValues, 0, packedIndex);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            int rawValue2 = input.getPosition();
                            try {
                                packedValues[packedIndex] = ReminderEntryProto$ReminderEntry$RecurrenceInfo.checkMonthOrThrow(input.readRawVarint32());
                                packedIndex++;
                            } catch (IllegalArgumentException e3) {
                                input.rewindToPosition(rawValue2);
                                // Invalid packed months are stored under the unpacked tag 16, so
                                // they come back out as individual field-2 varints.
                                storeUnknownField(input, 16);
                            }
                        }
                        this.yearMonth = packedValues;
                    }
                    // Restores the outer limit after the packed run has been fully read.
                    input.popLimit(length);
                    break;
                default:
                    // A false result, as for an end-group tag, stops parsing this message.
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
