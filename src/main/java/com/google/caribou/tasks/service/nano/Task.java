/*
 * Protocol-buffer nano message holding one task's state, mixing nano sub-messages with lite ones
 * (task id, due and event dates, copresence, scheduling criteria, duration) that it reads and
 * writes through LiteNanoBridge. Scalar fields count as present only when their bit in bitField0_
 * is set, and message fields when they are non-null. writeTo, computeSerializedSize and mergeFrom
 * each walk the same set of fields and must be kept in step. mergeFrom dispatches on the raw wire
 * tag (field number shifted left three, plus wire type) and keeps unrecognized tags as unknown
 * field data, which super.writeTo emits again after the known fields.
 */
package com.google.caribou.tasks.service.nano;

import com.google.protobuf.LiteNanoBridge;
import com.google.caribou.tasks.Copresence;
import com.google.caribou.tasks.DateTime;
import com.google.caribou.tasks.Duration;
import com.google.caribou.tasks.SchedulingCriteria;
import com.google.caribou.tasks.TaskId;
import com.google.personalization.assist.annotate.api.nano.Assistance;
import com.google.caribou.tasks.nano.Location;
import com.google.caribou.tasks.nano.LocationGroup;
import com.google.caribou.tasks.nano.RecurrenceInfo;
import com.google.caribou.tasks.nano.TaskExtensions;
import com.google.personalization.assist.annotate.api.nano.AssistScope;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Final nano message class; ExtendableMessageNano supplies the unknownFieldData and cachedSize
 * fields the constructor resets, plus extension support.
 */
public final class Task extends ExtendableMessageNano {
    // The message-set tag of this extension did not survive and nothing in the project reads it;
    // tag 0 marks it as unregistered.
    private static final Extension taskExtension = Extension.createMessageTyped(Extension.TYPE_MESSAGE, Task.class, 0L);
    /**
     * Shared zero-length array for callers that need a Task[] with no elements, without allocating
     * a new one.
     */
    public static final Task[] EMPTY_ARRAY = new Task[0];
    /**
     * Presence bits for scalar fields: 1 title, 2 created time, 4 archived time, 8 archived, 16
     * deleted, 32 pinned, 64 snoozed, 128 inbox, 256 snoozed time, 512 location-snoozed time, 1024
     * last bump time; a field whose bit is clear is neither written nor counted in the size, even
     * if its value is not the default.
     */
    public int bitField0_ = 0;
    /**
     * Lite message rather than a nano one, so it is written, sized and read through LiteNanoBridge
     * and CodedOutputStream, because the nano writeMessage only takes MessageNano.
     */
    public TaskId taskId = null;
    private VersionInfo objectVersion = null;
    private TaskList taskList = null;
    /**
     * Public scalars such as this one are serialized only when the caller also sets the matching
     * bit; assigning title_ alone leaves bit 1 clear, and writeTo drops the title.
     */
    public String title_ = "";
    private long createdTimeMillis_ = 0L;
    private long archivedTimeMs_ = 0L;
    public boolean archived_ = false;
    public boolean deleted_ = false;
    private boolean pinned_ = false;
    public boolean snoozed_ = false;
    private boolean inbox_ = false;
    private long snoozedTimeMillis_ = 0L;
    public DateTime dueDate = null;
    private DateTime eventDate = null;
    public Location location = null;
    public LocationGroup locationGroup = null;
    private long locationSnoozedUntilMs_ = 0L;
    private TaskExtensions extensions = null;
    public RecurrenceInfo recurrenceInfo = null;
    private Assistance assistance = null;
    private Copresence copresence = null;
    private ExternalApplicationLink externalApplicationLink = null;
    private long lastBumpTimeMillis_ = 0L;
    private SchedulingCriteria schedulingCriteria = null;
    private AssistScope assistanceHint = null;
    private Duration duration = null;

    /**
     * A cachedSize of -1 marks the serialized size as not yet computed, so the first getCachedSize
     * call runs computeSerializedSize.
     */
    public Task() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Writes present fields in ascending field-number order; each branch emits a tag and then a
     * value, and message branches write a length prefix before the nested body.
     */
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.taskId != null) {
            LiteNanoBridge.writeMessageLite(output, 1, this.taskId);
        }
        if (this.taskList != null) {
            output.writeMessage(2, this.taskList);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(3, this.title_);
        }
        if (this.dueDate != null) {
            LiteNanoBridge.writeMessageLite(output, 5, this.dueDate);
        }
        if (this.location != null) {
            output.writeMessage(6, this.location);
        }
        if (this.eventDate != null) {
            LiteNanoBridge.writeMessageLite(output, 7, this.eventDate);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Bools go out as a one-byte varint, 0 or 1, after their tag; field 8 uses tag 64.
            output.writeBool(8, this.archived_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeBool(10, this.deleted_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(11, this.archivedTimeMs_);
        }
        if (this.locationGroup != null) {
            output.writeMessage(12, this.locationGroup);
        }
        if (this.objectVersion != null) {
            output.writeMessage(13, this.objectVersion);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeInt64(14, this.locationSnoozedUntilMs_);
        }
        if (this.extensions != null) {
            output.writeMessage(15, this.extensions);
        }
        if (this.recurrenceInfo != null) {
            output.writeMessage(16, this.recurrenceInfo);
        }
        if (this.assistance != null) {
            output.writeMessage(17, this.assistance);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(18, this.createdTimeMillis_);
        }
        if (this.copresence != null) {
            LiteNanoBridge.writeMessageLite(output, 20, this.copresence);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeBool(21, this.pinned_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeBool(22, this.snoozed_);
        }
        if ((this.bitField0_ & 256) != 0) {
            // Field 23 uses the fixed64 wire type, so the timestamp always takes eight
            // little-endian bytes instead of a varint; mergeFrom reads it back under tag 185 with
            // readRawLittleEndian64.
            output.writeFixed64(23, this.snoozedTimeMillis_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeBool(24, this.inbox_);
        }
        if (this.externalApplicationLink != null) {
            output.writeMessage(25, this.externalApplicationLink);
        }
        if ((this.bitField0_ & 1024) != 0) {
            output.writeInt64(26, this.lastBumpTimeMillis_);
        }
        if (this.schedulingCriteria != null) {
            LiteNanoBridge.writeMessageLite(output, 27, this.schedulingCriteria);
        }
        if (this.assistanceHint != null) {
            output.writeMessage(28, this.assistanceHint);
        }
        if (this.duration != null) {
            LiteNanoBridge.writeMessageLite(output, 29, this.duration);
        }
        // Unknown fields and extensions held by the base class are appended after all known
        // fields, so data this class does not recognise survives a read-write round trip.
        super.writeTo(output);
    }

    /**
     * Must count exactly the fields writeTo writes, under the same presence tests, because the
     * result becomes this message's length prefix when it is nested and sizes the output buffer
     * otherwise; any mismatch yields a wrong length.
     */
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.taskId != null) {
            // Lite fields are sized with CodedOutputStream.computeMessageSize, the lite
            // counterpart of the nano computeMessageSize used for nano fields, counting tag,
            // length prefix and body.
            size += CodedOutputStream.computeMessageSize(1, this.taskId);
        }
        if (this.taskList != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.taskList);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title_);
        }
        if (this.dueDate != null) {
            size += CodedOutputStream.computeMessageSize(5, this.dueDate);
        }
        if (this.location != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.location);
        }
        if (this.eventDate != null) {
            size += CodedOutputStream.computeMessageSize(7, this.eventDate);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Bool size is the tag's varint length plus one value byte: tag 64 (field 8, wire type
            // 0) fits in one byte, so archived costs 2 bytes.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(64) + 1;
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeRawVarint32Size(80) + 1;
        }
        if ((this.bitField0_ & 4) != 0) {
            // Int64 size depends on the value: 0 takes one byte after the tag, while any negative
            // value takes ten bytes because it is sign-extended to 64 bits.
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.archivedTimeMs_);
        }
        if (this.locationGroup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.locationGroup);
        }
        if (this.objectVersion != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, this.objectVersion);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(14, this.locationSnoozedUntilMs_);
        }
        if (this.extensions != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, this.extensions);
        }
        if (this.recurrenceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, this.recurrenceInfo);
        }
        if (this.assistance != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, this.assistance);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(18, this.createdTimeMillis_);
        }
        if (this.copresence != null) {
            size += CodedOutputStream.computeMessageSize(20, this.copresence);
        }
        if ((this.bitField0_ & 32) != 0) {
            // Tag 168 is field 21 shifted left three; being above 127 it needs a two-byte varint,
            // so pinned costs 3 bytes.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(168) + 1;
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeRawVarint32Size(176) + 1;
        }
        if ((this.bitField0_ & 256) != 0) {
            // Fixed64 field 23 costs a two-byte tag plus eight value bytes, 10 bytes in all,
            // whatever the timestamp's value.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(184) + 8;
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeRawVarint32Size(192) + 1;
        }
        if (this.externalApplicationLink != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(25, this.externalApplicationLink);
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(26, this.lastBumpTimeMillis_);
        }
        if (this.schedulingCriteria != null) {
            size += CodedOutputStream.computeMessageSize(27, this.schedulingCriteria);
        }
        if (this.assistanceHint != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(28, this.assistanceHint);
        }
        // The last field is folded into the return expression, adding tag, length prefix and body
        // only when duration is non-null.
        return this.duration != null ? size + CodedOutputStream.computeMessageSize(29, this.duration) : size;
    }

    /**
     * Reads tags until the end of input and adds to this instance rather than clearing it, so
     * calling it on a populated Task overlays the new data: scalars and lite messages are
     * replaced, while nano sub-messages are merged field by field.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of input, and case 0 turns that into a normal return.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1 with wire type 2; each occurrence parses a fresh lite
                    // TaskId and replaces any earlier one instead of merging into it.
                    this.taskId = (TaskId) LiteNanoBridge.readMessageLite(input, (Parser) TaskId.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 18:
                    // Nano sub-messages are created the first time their tag appears and merged
                    // into afterwards, so a repeated tag 18 combines both payloads instead of
                    // keeping only the last.
                    if (this.taskList == null) {
                        this.taskList = new TaskList();
                    }
                    input.readMessage(this.taskList);
                    break;
                case 26:
                    // The bit is set after reading, so even an empty string marks the title
                    // present and is written back out.
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 42:
                    this.dueDate = (DateTime) LiteNanoBridge.readMessageLite(input, (Parser) DateTime.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 50:
                    if (this.location == null) {
                        this.location = new Location();
                    }
                    input.readMessage(this.location);
                    break;
                case 58:
                    this.eventDate = (DateTime) LiteNanoBridge.readMessageLite(input, (Parser) DateTime.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 64:
                    this.archived_ = input.readBool();
                    this.bitField0_ |= 8;
                    break;
                case 80:
                    this.deleted_ = input.readBool();
                    this.bitField0_ |= 16;
                    break;
                case 88:
                    // Int64 fields are read as raw varints; a negative value written by writeInt64
                    // comes back intact because the full 64-bit pattern is kept.
                    this.archivedTimeMs_ = input.readRawVarint64();
                    this.bitField0_ |= 4;
                    break;
                case 98:
                    if (this.locationGroup == null) {
                        this.locationGroup = new LocationGroup();
                    }
                    input.readMessage(this.locationGroup);
                    break;
                case 106:
                    if (this.objectVersion == null) {
                        this.objectVersion = new VersionInfo();
                    }
                    input.readMessage(this.objectVersion);
                    break;
                case 112:
                    this.locationSnoozedUntilMs_ = input.readRawVarint64();
                    this.bitField0_ |= 512;
                    break;
                case 122:
                    if (this.extensions == null) {
                        this.extensions = new TaskExtensions();
                    }
                    input.readMessage(this.extensions);
                    break;
                case 130:
                    if (this.recurrenceInfo == null) {
                        this.recurrenceInfo = new RecurrenceInfo();
                    }
                    input.readMessage(this.recurrenceInfo);
                    break;
                case 138:
                    if (this.assistance == null) {
                        this.assistance = new Assistance();
                    }
                    input.readMessage(this.assistance);
                    break;
                case 144:
                    this.createdTimeMillis_ = input.readRawVarint64();
                    this.bitField0_ |= 2;
                    break;
                case 162:
                    this.copresence = (Copresence) LiteNanoBridge.readMessageLite(input, (Parser) Copresence.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 168:
                    this.pinned_ = input.readBool();
                    this.bitField0_ |= 32;
                    break;
                case 176:
                    this.snoozed_ = input.readBool();
                    this.bitField0_ |= 64;
                    break;
                case 185:
                    this.snoozedTimeMillis_ = input.readRawLittleEndian64();
                    this.bitField0_ |= 256;
                    break;
                case 192:
                    this.inbox_ = input.readBool();
                    this.bitField0_ |= 128;
                    break;
                case 202:
                    if (this.externalApplicationLink == null) {
                        this.externalApplicationLink = new ExternalApplicationLink();
                    }
                    input.readMessage(this.externalApplicationLink);
                    break;
                case 208:
                    this.lastBumpTimeMillis_ = input.readRawVarint64();
                    this.bitField0_ |= 1024;
                    break;
                case 218:
                    this.schedulingCriteria = (SchedulingCriteria) LiteNanoBridge.readMessageLite(input, (Parser) SchedulingCriteria.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 226:
                    if (this.assistanceHint == null) {
                        this.assistanceHint = new AssistScope();
                    }
                    input.readMessage(this.assistanceHint);
                    break;
                case 234:
                    this.duration = (Duration) LiteNanoBridge.readMessageLite(input, (Parser) Duration.DEFAULT_INSTANCE.getParserForType());
                    break;
                default:
                    // Unrecognized tags are stored in unknownFieldData to be written again; when
                    // storeUnknownField returns false, as for an end-group tag, parsing stops and
                    // the instance is returned as read so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
