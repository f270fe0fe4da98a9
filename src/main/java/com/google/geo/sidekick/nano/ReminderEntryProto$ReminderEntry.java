/*
 * Top-level reminder record for the nano protobuf runtime, covering task id, texts, timing, state,
 * recurrence, location, contact and related data. It converts the reminder to and from the wire
 * format. Scalar fields record presence in bitField0_ and are serialized only when their bit is
 * set. Nested nano messages count as present when non-null and are merged in place on repeated
 * occurrences. The photo and location are lite-runtime messages: LiteNanoBridge writes and reads
 * them, and CodedOutputStream sizes them. Enum-valued fields (resolution, day part, state, origin)
 * are range-checked while parsing; out-of-range values are rewound and kept as unknown fields so
 * super.writeTo can emit them again. checkDayPartOrThrow is also used by the daily recurrence
 * pattern.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.LiteNanoBridge;

import com.google.geo.sidekick.LocationProto$Location;
import com.google.geo.sidekick.PhotoProto$Photo;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ReminderEntryProto$ReminderEntry extends ExtendableMessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray. It is volatile so the double-checked
     * read below sees a fully published value.
     */
    private static volatile ReminderEntryProto$ReminderEntry[] _emptyArray;
    /**
     * Bits follow declaration order, not field numbers: 1 taskId, 2 creationTimeMs, 4
     * reminderMessage, 8 subtitle, 16 justification, 32 state, 64 triggeringMessage, 128
     * triggerTimeSeconds, 256 resolution, 512 dayPart, 1024 isSomedayReminder, 2048
     * isAlertlessReminder, 4096 origin, 8192 externalAppUri.
     */
    private int bitField0_ = 0;
    private String taskId_ = "";
    private long creationTimeMs_ = 0;
    private String reminderMessage_ = "";
    private String subtitle_ = "";
    private String justification_ = "";
    /**
     * state_, resolution_ and dayPart_ default to 1, the lowest value their parse checks accept.
     * origin_ defaults to 0, which its check also accepts.
     */
    private int state_ = 1;
    private String triggeringMessage_ = "";
    private long triggerTimeSeconds_ = 0;
    private int resolution_ = 1;
    private int dayPart_ = 1;
    /**
     * Lite-runtime messages; unlike the nano sub-messages below, each parse replaces the whole
     * object.
     */
    private PhotoProto$Photo image = null;
    private LocationProto$Location location = null;
    /**
     * Nano sub-messages stay null until their field is parsed, and null means absent on write.
     */
    private ReminderEntryProto$ReminderEntry$RecurrenceInfo recurrenceInfo = null;
    private ContactDataProto$ContactData contactData = null;
    private boolean isSomedayReminder_ = false;
    private boolean isAlertlessReminder_ = false;
    private LocationCategoryProto$LocationCategory locationCategory = null;
    private PersonalItemInfoProto$PersonalItemInfo personalItemInfo = null;
    private int origin_ = 0;
    private String externalAppUri_ = "";

    /**
     * Accepts 1–4 and throws IllegalArgumentException otherwise. Both this class and DailyPattern
     * catch the exception and keep the raw value as an unknown field.
     */
    public static int checkDayPartOrThrow(int value) {
        switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
                return value;
            default:
                throw new IllegalArgumentException(value + " is not a valid enum DayPart");
        }
    }

    /**
     * Double-checked locking on the shared nano lock: the unsynchronized first check avoids
     * locking once the array exists, and the second check stops two threads from both creating it.
     */
    public static ReminderEntryProto$ReminderEntry[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReminderEntryProto$ReminderEntry[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReminderEntryProto$ReminderEntry() {
        this.unknownFieldData = null;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Output follows field-number order (1, 2, 3, ... 23), not bit order, so for example
        // creationTimeMs (bit 2, field 16) is written late.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.taskId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(2, this.reminderMessage_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(3, this.triggeringMessage_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeInt64(4, this.triggerTimeSeconds_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeInt32(5, this.resolution_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeInt32(6, this.dayPart_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(7, this.state_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(8, this.subtitle_);
        }
        if (this.image != null) {
            // The photo is a lite message, so the bridge writes it into the nano output stream
            // instead of output.writeMessage.
            LiteNanoBridge.writeMessageLite(output, 9, this.image);
        }
        if (this.location != null) {
            LiteNanoBridge.writeMessageLite(output, 10, this.location);
        }
        if (this.recurrenceInfo != null) {
            output.writeMessage(11, this.recurrenceInfo);
        }
        if (this.contactData != null) {
            output.writeMessage(13, this.contactData);
        }
        if ((this.bitField0_ & 1024) != 0) {
            output.writeBool(14, this.isSomedayReminder_);
        }
        if (this.locationCategory != null) {
            output.writeMessage(15, this.locationCategory);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(16, this.creationTimeMs_);
        }
        if (this.personalItemInfo != null) {
            output.writeMessage(17, this.personalItemInfo);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(20, this.justification_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            output.writeBool(21, this.isAlertlessReminder_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            output.writeInt32(22, this.origin_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            output.writeString(23, this.externalAppUri_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.taskId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.reminderMessage_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.triggeringMessage_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.triggerTimeSeconds_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.resolution_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.dayPart_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.state_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.subtitle_);
        }
        if (this.image != null) {
            // Lite messages are sized with the full-runtime CodedOutputStream helper, which
            // matches how LiteNanoBridge writes them here.
            size += CodedOutputStream.computeMessageSize(9, this.image);
        }
        if (this.location != null) {
            size += CodedOutputStream.computeMessageSize(10, this.location);
        }
        if (this.recurrenceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.recurrenceInfo);
        }
        if (this.contactData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, this.contactData);
        }
        if ((this.bitField0_ & 1024) != 0) {
            // Field 14 as a varint has tag 112, which fits in one byte, plus one byte for the
            // bool: 2 bytes.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(112) + 1;
        }
        if (this.locationCategory != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, this.locationCategory);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Field 16 needs a two-byte tag, since 16 << 3 = 128 exceeds the one-byte varint limit
            // of 127.
            size += CodedOutputByteBufferNano.computeInt64Size(16, this.creationTimeMs_);
        }
        if (this.personalItemInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, this.personalItemInfo);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(20, this.justification_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            // Tag 168 for field 21 also takes two varint bytes, so this bool costs 3 bytes.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(168) + 1;
        }
        if ((this.bitField0_ & 4096) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(22, this.origin_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            // The last optional field adds its size and returns; this gives the same result as
            // adding it and falling through.
            return size + CodedOutputByteBufferNano.computeStringSize(23, this.externalAppUri_);
        }
        return size;
    }

    private final ReminderEntryProto$ReminderEntry mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.taskId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.reminderMessage_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 26:
                    this.triggeringMessage_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 32:
                    this.triggerTimeSeconds_ = input.readRawVarint64();
                    this.bitField0_ |= 128;
                    break;
                case 40:
                    // Offset before the value, so an out-of-range resolution can be rewound and
                    // stored raw.
                    int rawValue = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        // Resolution accepts 1–4; anything else throws to the catch below, leaving
                        // resolution_ and bit 256 untouched.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.resolution_ = value;
                                this.bitField0_ |= 256;
                                break;
                            default:
                                throw new IllegalArgumentException(value + " is not a valid enum Resolution");
                        }
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(rawValue);
                        storeUnknownField(input, tag);
                        break;
                    }
                    break;
                case 48:
                    // Day part uses the shared checkDayPartOrThrow range of 1–4.
                    int rawValue2 = input.getPosition();
                    try {
                        this.dayPart_ = checkDayPartOrThrow(input.readRawVarint32());
                        this.bitField0_ |= 512;
                        break;
                    } catch (IllegalArgumentException e2) {
                        input.rewindToPosition(rawValue2);
                        storeUnknownField(input, tag);
                        break;
                    }
                case 56:
                    int rawValue3 = input.getPosition();
                    try {
                        int value2 = input.readRawVarint32();
                        // State accepts only 1–3.
                        switch (value2) {
                            case 1:
                            case 2:
                            case 3:
                                this.state_ = value2;
                                this.bitField0_ |= 32;
                                break;
                            default:
                                throw new IllegalArgumentException(value2 + " is not a valid enum State");
                        }
                    } catch (IllegalArgumentException e3) {
                        input.rewindToPosition(rawValue3);
                        storeUnknownField(input, tag);
                        break;
                    }
                    break;
                case 66:
                    this.subtitle_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 74:
                    // Tag 74 = 9 << 3 | 2. The parsed photo replaces any earlier one instead of
                    // merging with it.
                    this.image = (PhotoProto$Photo) LiteNanoBridge.readMessageLite(input, (Parser) PhotoProto$Photo.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 82:
                    this.location = (LocationProto$Location) LiteNanoBridge.readMessageLite(input, (Parser) LocationProto$Location.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 90:
                    // Tag 90 = 11 << 3 | 2. The existing instance is reused, so repeated
                    // occurrences merge.
                    if (this.recurrenceInfo == null) {
                        this.recurrenceInfo = new ReminderEntryProto$ReminderEntry$RecurrenceInfo();
                    }
                    input.readMessage(this.recurrenceInfo);
                    break;
                case 106:
                    if (this.contactData == null) {
                        this.contactData = new ContactDataProto$ContactData();
                    }
                    input.readMessage(this.contactData);
                    break;
                // Field 14 as a varint: 14 << 3 = 112.
                case 112:
                    this.isSomedayReminder_ = input.readBool();
                    this.bitField0_ |= 1024;
                    break;
                case 122:
                    if (this.locationCategory == null) {
                        this.locationCategory = new LocationCategoryProto$LocationCategory();
                    }
                    input.readMessage(this.locationCategory);
                    break;
                // Field 16 varint: 16 << 3 | 0 = 128, a tag that takes two bytes on the wire.
                case 128:
                    this.creationTimeMs_ = input.readRawVarint64();
                    this.bitField0_ |= 2;
                    break;
                case 138:
                    if (this.personalItemInfo == null) {
                        this.personalItemInfo = new PersonalItemInfoProto$PersonalItemInfo();
                    }
                    input.readMessage(this.personalItemInfo);
                    break;
                // Field 20 length-delimited: 20 << 3 | 2 = 162.
                case 162:
                    this.justification_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 168:
                    this.isAlertlessReminder_ = input.readBool();
                    this.bitField0_ |= 2048;
                    break;
                // Field 22 varint (22 << 3 = 176). Origin accepts codes 0–3.
                case 176:
                    int rawValue4 = input.getPosition();
                    try {
                        int value3 = input.readRawVarint32();
                        switch (value3) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.origin_ = value3;
                                this.bitField0_ |= 4096;
                                break;
                            default:
                                throw new IllegalArgumentException(value3 + " is not a valid enum Origin");
                        }
                    } catch (IllegalArgumentException e4) {
                        input.rewindToPosition(rawValue4);
                        storeUnknownField(input, tag);
                        break;
                    }
                    break;
                // Field 23 length-delimited: 23 << 3 | 2 = 186.
                case 186:
                    this.externalAppUri_ = input.readString();
                    this.bitField0_ |= 8192;
                    break;
                default:
                    // A tag with no case here is kept for re-serialization. A false result, as for
                    // an end-group tag, ends this message's parse.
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
