/*
 * Holds a weekly recurrence rule as a list of weekdays and converts it to and from the nano
 * protobuf wire format. Parsing accepts field 1 both one value per tag and in packed form,
 * validates each value with RecurrenceInfo.checkWeekdayOrThrow, and appends only the valid ones to
 * the existing list. Invalid values are stored as unknown fields under the unpacked tag 8. Because
 * of that, they are written back after the known fields by super.writeTo.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReminderEntryProto$ReminderEntry$RecurrenceInfo$WeeklyPattern extends ExtendableMessageNano {

    /**
     * Only weekdays in 1–7 are added here by parsing. Presence means non-null and non-empty; there
     * is no presence bit.
     */
    private int[] weekDay = WireFormatNano.EMPTY_INT_ARRAY;

    public ReminderEntryProto$ReminderEntry$RecurrenceInfo$WeeklyPattern() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Always written unpacked: one tag-8 byte before each varint.
        if (this.weekDay != null && this.weekDay.length > 0) {
            for (int i = 0; i < this.weekDay.length; i++) {
                output.writeInt32(1, this.weekDay[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.weekDay == null || this.weekDay.length <= 0) {
            return size;
        }
        int dataSize = 0;
        for (int element : this.weekDay) {
            dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
        }
        // E.g. weekdays [1, 3, 5] each take one payload byte plus one tag byte, so they add 6
        // bytes.
        return size + dataSize + (this.weekDay.length * 1);
    }

    private final ReminderEntryProto$ReminderEntry$RecurrenceInfo$WeeklyPattern mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Counts the run of consecutive tag-8 entries starting here. The array is
                    // sized for all of them, and some may later prove invalid.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int[] validValues = new int[arrayLength];
                    int validCount = 0;
                    for (int index = 0; index < arrayLength; index++) {
                        // The first entry's tag was already consumed by the outer readTag; each
                        // later entry's tag is read here.
                        if (index != 0) {
                            input.readTag();
                        }
                        // Saved so an invalid value can be rewound and stored raw as an unknown
                        // field, keeping the stream position consistent.
                        int rawValue = input.getPosition();
                        try {
                            validValues[validCount] = ReminderEntryProto$ReminderEntry$RecurrenceInfo.checkWeekdayOrThrow(input.readRawVarint32());
                            validCount++;
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(rawValue);
                            storeUnknownField(input, tag);
                        }
                    }
                    if (validCount != 0) {
                        int existingLength = 0;
                        if (this.weekDay != null) {
                            existingLength = this.weekDay.length;
                        }
                        // A fresh array is needed when there are existing values or when some
                        // entries were rejected. E.g. input 2, 9, 5 gives validCount 2 against
                        // length 3, so the result is a new [2, 5].
                        if (existingLength != 0 || validCount != validValues.length) {
                            int[] merged = new int[(existingLength + validCount)];
                            if (existingLength != 0) {
                                System.arraycopy(this.weekDay, 0, merged, 0, existingLength);
                            }
                            System.arraycopy(validValues, 0, merged, existingLength, validCount);
                            this.weekDay = merged;
                            break;
                        } else {
                            // With no existing values and every entry valid, the scratch array
                            // already has the exact contents and is used without copying.
                            this.weekDay = validValues;
                            break;
                        }
                    }
                    break;
                case 10:
                    // Packed field 1: the varints are bounded by pushLimit for the length given in
                    // the prefix.
                    int length = input.pushLimit(input.readRawVarint32());
                    int startPos = input.getPosition();
                    int arrayLength2 = 0;
                    // The first pass counts only valid weekdays so the target array is sized
                    // exactly. Invalid ones are simply skipped in this pass.
                    while (input.getBytesUntilLimit() > 0) {
                        try {
                            ReminderEntryProto$ReminderEntry$RecurrenceInfo.checkWeekdayOrThrow(input.readRawVarint32());
                            arrayLength2++;
                        } catch (IllegalArgumentException e2) {
                        }
                    }
                    // If no value in the run is valid, the bytes are left consumed and neither the
                    // list nor the unknown fields change.
                    if (arrayLength2 != 0) {
                        input.rewindToPosition(startPos);
                        int packedIndex = 0;
                        if (this.weekDay != null) {
                            packedIndex = this.weekDay.length;
                        }
                        int[] packedValues = new int[(packedIndex + arrayLength2)];
                        if (packedIndex != 0) {
                            System.arraycopy(this.weekDay, 0, packedValues, 0, packedIndex);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            int rawValue2 = input.getPosition();
                            try {
                                packedValues[packedIndex] = ReminderEntryProto$ReminderEntry$RecurrenceInfo.checkWeekdayOrThrow(input.readRawVarint32());
                                packedIndex++;
                            } catch (IllegalArgumentException e3) {
                                input.rewindToPosition(rawValue2);
                                // Stored under the unpacked tag 8 so the unknown entry holds
                                // exactly one varint. It is later written back as a standalone
                                // field-1 value rather than as a packed run.
                                storeUnknownField(input, 8);
                            }
                        }
                        this.weekDay = packedValues;
                    }
                    // Restores the enclosing limit; both passes must finish before this.
                    input.popLimit(length);
                    break;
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
