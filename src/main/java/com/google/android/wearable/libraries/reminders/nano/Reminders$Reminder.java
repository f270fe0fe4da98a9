/*
 * Represents one reminder: a title, three status flags, a client id, optional location, location
 * group and due date messages, and a recurrence flag, serialized with protobuf nano. Scalars are
 * tracked by presence bits that mergeFrom sets and that writeTo and computeSerializedSize test.
 * The three nested messages count as present when non-null, and are merged into existing instances
 * when read. emptyArray supplies the shared zero-length array that ReminderList starts from.
 */
package com.google.android.wearable.libraries.reminders.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Reminders$Reminder extends ExtendableMessageNano {
    /**
     * Volatile so that a thread which sees the array as non-null also sees it fully built.
     */
    private static volatile Reminders$Reminder[] _emptyArray;
    /**
     * Bits 1, 2, 4, 8 and 16 mark title_, archived_, snoozed_, deleted_ and clientAssignedId_. Bit
     * 32 marks recurrenceMaster_ even though it is field 9, because the message fields in between
     * keep no bits.
     */
    public int bitField0_ = 0;
    public String title_ = "";
    public boolean archived_ = false;
    public boolean snoozed_ = false;
    public boolean deleted_ = false;
    public String clientAssignedId_ = "";
    public Reminders$Location location = null;
    public Reminders$LocationGroup locationGroup = null;
    public Reminders$DueDate dueDate = null;
    public boolean recurrenceMaster_ = false;

    public static Reminders$Reminder[] emptyArray() {
        // Double-checked creation under the library-wide lazy-init lock. Every caller gets the
        // same zero-length array, and the lock is taken only until it exists.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Reminders$Reminder[0];
                }
            }
        }
        return _emptyArray;
    }

    public Reminders$Reminder() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeBool(2, this.archived_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeBool(3, this.snoozed_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeBool(4, this.deleted_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.clientAssignedId_);
        }
        if (this.location != null) {
            output.writeMessage(6, this.location);
        }
        if (this.locationGroup != null) {
            output.writeMessage(7, this.locationGroup);
        }
        if (this.dueDate != null) {
            output.writeMessage(8, this.dueDate);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeBool(9, this.recurrenceMaster_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Each boolean adds a one-byte tag plus a one-byte value, 2 bytes in all; the same
            // holds for fields 3, 4 and 9.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(16) + 1;
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 1;
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeRawVarint32Size(32) + 1;
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.clientAssignedId_);
        }
        // Each nested message adds its tag, a length prefix and its own serialized size.
        if (this.location != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.location);
        }
        if (this.locationGroup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.locationGroup);
        }
        if (this.dueDate != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.dueDate);
        }
        if ((this.bitField0_ & 32) != 0) {
            return size + (CodedOutputByteBufferNano.computeRawVarint32Size(72) + 1);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are the field number times 8 plus the wire type. 16, 24, 32 and 72 are boolean
            // varints for fields 2, 3, 4 and 9; 10 and 42 are strings; 50, 58 and 66 are nested
            // messages.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.archived_ = input.readBool();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.snoozed_ = input.readBool();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.deleted_ = input.readBool();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.clientAssignedId_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    // Reusing an existing Location means a second field 6 merges into the first
                    // instead of replacing it; locationGroup and dueDate below behave the same
                    // way.
                    if (this.location == null) {
                        this.location = new Reminders$Location();
                    }
                    input.readMessage(this.location);
                    break;
                case 58:
                    if (this.locationGroup == null) {
                        this.locationGroup = new Reminders$LocationGroup();
                    }
                    input.readMessage(this.locationGroup);
                    break;
                case 66:
                    if (this.dueDate == null) {
                        this.dueDate = new Reminders$DueDate();
                    }
                    input.readMessage(this.dueDate);
                    break;
                case 72:
                    this.recurrenceMaster_ = input.readBool();
                    this.bitField0_ |= 32;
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
