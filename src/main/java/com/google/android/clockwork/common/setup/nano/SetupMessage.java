/*
 * Encodes and decodes a protobuf nano envelope message: an enum-like int on field 1 and seven
 * optional nested messages on fields 2 to 8, any of which may be null. writeTo emits the present
 * fields in ascending field-number order, followed by any stored unknown fields, and
 * computeSerializedSize sums the same fields under the same null and zero tests. mergeFrom
 * dispatches on the tag and creates a nested message only the first time its tag appears. After
 * that it merges into the existing instance, so reading into an object that already holds values
 * combines them rather than replacing them.
 */
package com.google.android.clockwork.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class SetupMessage extends ExtendableMessageNano {
    public ConnectionInfo connectionInfo;
    public Command command;
    public CompanionTime companionTime;
    public CompanionTimeZone companionTimeZone;
    public Event event;
    public SystemInfo info;
    public Status status;
    public int type;

    /**
     * Every nested message starts null, so an absent field and an unset one look the same, and
     * readers must null-check before going through them.
     */
    public SetupMessage() {
        this.type = 0;
        this.command = null;
        this.event = null;
        this.status = null;
        this.info = null;
        this.companionTime = null;
        this.companionTimeZone = null;
        this.connectionInfo = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Zero is the default and is never written, so a receiver reads 0 whether the sender set 0
        // or left the field alone.
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        // writeMessage writes the tag, then the nested message's length, then its bytes; the
        // length comes from that message's own size computation.
        if (this.command != null) {
            output.writeMessage(2, this.command);
        }
        if (this.event != null) {
            output.writeMessage(3, this.event);
        }
        if (this.status != null) {
            output.writeMessage(4, this.status);
        }
        if (this.info != null) {
            output.writeMessage(5, this.info);
        }
        if (this.companionTime != null) {
            output.writeMessage(6, this.companionTime);
        }
        if (this.companionTimeZone != null) {
            output.writeMessage(7, this.companionTimeZone);
        }
        if (this.connectionInfo != null) {
            output.writeMessage(8, this.connectionInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.command != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.command);
        }
        if (this.event != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.event);
        }
        if (this.status != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.status);
        }
        if (this.info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.info);
        }
        if (this.companionTime != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.companionTime);
        }
        if (this.companionTimeZone != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.companionTimeZone);
        }
        // computeMessageSize counts the tag, the length prefix and the nested body, so this total
        // matches what writeTo produces for field 8.
        return this.connectionInfo != null
                ? size + CodedOutputByteBufferNano.computeMessageSize(8, this.connectionInfo)
                : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Field 1 as a varint accepts values 0 to 7. Any other value is rewound and stored
                // as an unknown field, so super.writeTo re-emits it rather than dropping it.
                case 8:
                    int oldPos = input.getPosition();
                    int value = input.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.type = value;
                            continue;
                        default:
                            input.rewindToPosition(oldPos);
                            storeUnknownField(input, tag);
                            continue;
                    }
                // Tags 18 through 66 step by 8 and cover fields 2 to 8, each with length-delimited
                // wire type 2 (for example 2 << 3 | 2 = 18), and each is read as a nested message.
                case 18:
                    // Creating the instance only when it is null means a second occurrence of the
                    // same field merges into the first, as protobuf does for singular message
                    // fields.
                    if (this.command == null) {
                        this.command = new Command();
                    }
                    input.readMessage(this.command);
                    continue;
                case 26:
                    if (this.event == null) {
                        this.event = new Event();
                    }
                    input.readMessage(this.event);
                    continue;
                case 34:
                    if (this.status == null) {
                        this.status = new Status();
                    }
                    input.readMessage(this.status);
                    continue;
                case 42:
                    if (this.info == null) {
                        this.info = new SystemInfo();
                    }
                    input.readMessage(this.info);
                    continue;
                case 50:
                    if (this.companionTime == null) {
                        this.companionTime = new CompanionTime();
                    }
                    input.readMessage(this.companionTime);
                    continue;
                case 58:
                    if (this.companionTimeZone == null) {
                        this.companionTimeZone = new CompanionTimeZone();
                    }
                    input.readMessage(this.companionTimeZone);
                    continue;
                case 66:
                    if (this.connectionInfo == null) {
                        this.connectionInfo = new ConnectionInfo();
                    }
                    input.readMessage(this.connectionInfo);
                    continue;
                // The base class keeps unrecognised tags, and a false return, which it gives for
                // an end-group tag, ends parsing of this message.
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
