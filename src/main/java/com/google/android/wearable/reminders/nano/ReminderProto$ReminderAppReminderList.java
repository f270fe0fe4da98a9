/*
 * Nano protocol buffer message that writes each non-null element of its two arrays as
 * length-delimited submessages and computes the matching size. It parses input by appending
 * elements to the arrays rather than replacing them. Unknown tags are kept by the superclass and
 * written after the known fields.
 */
package com.google.android.wearable.reminders.nano;

import com.google.caribou.tasks.service.nano.Task;
import com.google.geo.sidekick.nano.ReminderEntryProto$ReminderEntry;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano message with repeated field 1 of Task and repeated field 2 of ReminderEntry messages.
 */
public final class ReminderProto$ReminderAppReminderList extends ExtendableMessageNano {

    public Task[] task = Task.EMPTY_ARRAY;
    /**
     * Like task, it starts as an empty array rather than null; only mergeFrom fills it.
     */
    private ReminderEntryProto$ReminderEntry[] reminderEntry = new ReminderEntryProto$ReminderEntry[0];

    public ReminderProto$ReminderAppReminderList() {
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i;
        // Null arrays and null elements are skipped, so they write nothing.
        if (this.task != null && this.task.length > 0) {
            for (i = 0; i < this.task.length; i++) {
                Task element = this.task[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.reminderEntry != null && this.reminderEntry.length > 0) {
            for (i = 0; i < this.reminderEntry.length; i++) {
                ReminderEntryProto$ReminderEntry element = this.reminderEntry[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int i;
        // Starts from the superclass size, which covers the stored unknown fields, so the total
        // must match what writeTo emits field for field.
        int serializedSize = super.computeSerializedSize();
        if (this.task != null && this.task.length > 0) {
            for (i = 0; i < this.task.length; i++) {
                Task element = this.task[i];
                if (element != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        // With no reminder entries, the task total is already the answer.
        if (this.reminderEntry == null || this.reminderEntry.length <= 0) {
            return serializedSize;
        }
        i = 0;
        int serializedSize2 = serializedSize;
        while (i < this.reminderEntry.length) {
            ReminderEntryProto$ReminderEntry element = this.reminderEntry[i];
            i++;
            if (element != null) {
                serializedSize2 += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
        }
        return serializedSize2;
    }

    /**
     * Reads tags until tag 0, the end of input, and then returns this message.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            int length;
            int i;
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited submessage.
                case 10:
                    // Counts the run of consecutive tag-10 entries starting here without consuming
                    // them, so the array grows once per run. For example, 2 existing tasks and a
                    // run of 3 give an array of 5 with slots 2 to 4 filled.
                    length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    i = this.task == null ? 0 : this.task.length;
                    Task[] newArray = new Task[((this.task == null ? 0 : this.task.length) + length)];
                    if (this.task != null) {
                        System.arraycopy(this.task, 0, newArray, 0, this.task.length);
                    }
                    // Every element but the last is followed by the tag of the next one.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Task();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without a following readTag, which leaves the next
                    // tag to the loop's switch.
                    newArray[i] = new Task();
                    input.readMessage(newArray[i]);
                    this.task = newArray;
                    break;
                // Tag 18 is field 2, also length-delimited (2 << 3 | 2).
                case 18:
                    length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    i = this.reminderEntry == null ? 0 : this.reminderEntry.length;
                    ReminderEntryProto$ReminderEntry[] newArray2 = new ReminderEntryProto$ReminderEntry[((this.reminderEntry == null ? 0 : this.reminderEntry.length) + length)];
                    if (this.reminderEntry != null) {
                        System.arraycopy(this.reminderEntry, 0, newArray2, 0, this.reminderEntry.length);
                    }
                    for (; i < newArray2.length - 1; i++) {
                        // Same handling as field 1.
                        newArray2[i] = new ReminderEntryProto$ReminderEntry();
                        input.readMessage(newArray2[i]);
                        input.readTag();
                    }
                    newArray2[i] = new ReminderEntryProto$ReminderEntry();
                    input.readMessage(newArray2[i]);
                    this.reminderEntry = newArray2;
                    break;
                default:
                    // storeUnknownField keeps the field for re-serialization; when it returns
                    // false, parsing stops and the message read so far is returned.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
