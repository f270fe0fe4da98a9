/*
 * Holds a repeated list of Reminder messages as field 1 and converts it to and from protobuf nano
 * wire format. Parsing appends to the existing array instead of replacing it, and writing and
 * sizing skip null slots.
 */
package com.google.android.wearable.libraries.reminders.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Reminders$ReminderList extends ExtendableMessageNano {
    /**
     * Starts as the shared empty array from Reminder, so an empty list allocates nothing of its
     * own.
     */
    public Reminders$Reminder[] reminders = Reminders$Reminder.emptyArray();

    public Reminders$ReminderList() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.reminders != null && this.reminders.length > 0) {
            for (int i = 0; i < this.reminders.length; i++) {
                Reminders$Reminder element = this.reminders[i];
                // Null slots are skipped here and in computeSerializedSize, so they neither appear
                // on the wire nor count toward the size.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.reminders != null && this.reminders.length > 0) {
            for (int i = 0; i < this.reminders.length; i++) {
                Reminders$Reminder element = this.reminders[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts this entry plus the tag-10 entries that directly follow it, so the
                    // array is grown once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.reminders == null ? 0 : this.reminders.length;
                    // Existing reminders are kept and the new ones appended. For example, with 2
                    // stored and a run of 3, the new array has 5 slots and i starts at 2, filling
                    // slots 2, 3 and 4.
                    Reminders$Reminder[] newArray = new Reminders$Reminder[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.reminders, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Reminders$Reminder();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag 10 that was already counted. The last element is
                        // read without this step, so the outer loop's readTag picks up whatever
                        // follows the run.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Reminders$Reminder();
                    input.readMessage(newArray[i]);
                    this.reminders = newArray;
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
