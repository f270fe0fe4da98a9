/*
 * Top-level protobuf nano envelope for setup traffic: an enum type from 0 through 7 plus optional
 * sub-messages for a command, event, status, system info, companion time, companion time zone and
 * connection info. Serialization walks the fields in number order, 1 through 8, writes each one
 * only when set, and then appends unknown fields through super.writeTo. computeSerializedSize
 * follows the same sequence, so the size it reports matches the bytes. Parsing dispatches on the
 * tag, merges nano sub-messages into instances created on first use, and parses the lite time zone
 * message afresh on each occurrence.
 */
package com.google.android.clockwork.api.common.setup.nano;

import com.google.protobuf.LiteNanoBridge;
import com.google.android.clockwork.api.common.setup.CompanionTimeZone;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.android.clockwork.common.setup.nano.Status;
import com.google.android.clockwork.common.setup.nano.SystemInfo;

import java.io.IOException;

public final class SetupMessage extends ExtendableMessageNano {
    /**
     * When mergeFrom sets this field, it holds only values 0 through 7. Other values received on
     * the wire go to the unknown fields instead.
     */
    public int type = 0;
    public Command command = null;
    public Event event = null;
    public Status status = null;
    public SystemInfo info = null;
    public CompanionTime companionTime = null;
    /**
     * This field is private, so only mergeFrom and writeTo reach it. It is a lite-runtime message,
     * so it uses LiteNanoBridge and CodedOutputStream instead of the nano coder.
     */
    private CompanionTimeZone companionTimeZone = null;
    public ConnectionInfo connectionInfo = null;

    public SetupMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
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
            // Field 7 goes through the bridge because the value is a lite message, not a
            // MessageNano. Its size comes from CodedOutputStream.computeMessageSize, which must
            // agree with what this call writes.
            LiteNanoBridge.writeMessageLite(output, 7, this.companionTimeZone);
        }
        if (this.connectionInfo != null) {
            output.writeMessage(8, this.connectionInfo);
        }
        super.writeTo(output);
    }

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
            // Sized with the lite CodedOutputStream helper to match the bridge write above. If
            // only one of the two changes, the reported size and the bytes written no longer
            // agree.
            size += CodedOutputStream.computeMessageSize(7, this.companionTimeZone);
        }
        if (this.connectionInfo != null) {
            // Returning here instead of adding gives the same result, because connectionInfo is
            // the last field checked.
            return size + CodedOutputByteBufferNano.computeMessageSize(8, this.connectionInfo);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Out-of-range type values are not an error. For rawValue 12 the default branch
                // throws, the catch rewinds to the saved position, and storeUnknownField keeps tag
                // 8 with value 12. The value is then written back unchanged and type keeps its
                // previous value.
                case 8: {
                    int position = input.getPosition();
                    try {
                        int rawValue = input.readRawVarint32();
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.type = rawValue;
                                break;
                            default:
                                StringBuilder stringBuilder = new StringBuilder(36);
                                stringBuilder.append(rawValue);
                                stringBuilder.append(" is not a valid enum Type");
                                throw new IllegalArgumentException(stringBuilder.toString());
                        }
                    } catch (IllegalArgumentException e) {
                        // Unknown enum values are kept as unknown fields.
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                // Tags 18 through 66 are fields 2 through 8 with length-delimited wire type, (n <<
                // 3) | 2. Each nano sub-message is created the first time it appears, and later
                // entries merge into it.
                case 18:
                    if (this.command == null) {
                        this.command = new Command();
                    }
                    input.readMessage(this.command);
                    break;
                case 26:
                    if (this.event == null) {
                        this.event = new Event();
                    }
                    input.readMessage(this.event);
                    break;
                case 34:
                    if (this.status == null) {
                        this.status = new Status();
                    }
                    input.readMessage(this.status);
                    break;
                case 42:
                    if (this.info == null) {
                        this.info = new SystemInfo();
                    }
                    input.readMessage(this.info);
                    break;
                case 50:
                    if (this.companionTime == null) {
                        this.companionTime = new CompanionTime();
                    }
                    input.readMessage(this.companionTime);
                    break;
                case 58:
                    // Tag 58 is field 7. Unlike the nano fields it is replaced rather than merged,
                    // so only the last occurrence survives.
                    this.companionTimeZone = (CompanionTimeZone) LiteNanoBridge.readMessageLite(input, (Parser) CompanionTimeZone.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 66:
                    if (this.connectionInfo == null) {
                        this.connectionInfo = new ConnectionInfo();
                    }
                    input.readMessage(this.connectionInfo);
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
