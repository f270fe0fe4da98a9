/*
 * Protobuf nano message that reports a setup event: an enum type limited to 0 through 5, an
 * optional nested OptinStatus and a 64-bit commandId. Parsing checks the enum, and out-of-range
 * values are rewound and stored as unknown fields instead of failing the parse. The nested status
 * is merged into any existing instance. writeTo and computeSerializedSize list the same fields
 * with the same conditions, so a change to one needs the same change in the other.
 */
package com.google.android.clockwork.api.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Event extends ExtendableMessageNano {
    public int type = 0;
    public OptinStatus optin = null;
    /**
     * The default of 0 is never written, so a commandId of 0 and a missing one read back the same.
     */
    public long commandId = 0;

    public Event() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.optin != null) {
            output.writeMessage(2, this.optin);
        }
        if (this.commandId != 0) {
            output.writeInt64(3, this.commandId);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.optin != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.optin);
        }
        if (this.commandId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.commandId);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // The try/catch turns an out-of-range value into an unknown field. For rawValue 6
                // the exception is caught, the stream rewinds to the saved position, and the value
                // is stored under its tag, leaving type unchanged.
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
                case 18:
                    if (this.optin == null) {
                        // The object is created on first use and then merged into, so a second
                        // field 2 entry in the same input updates the same OptinStatus rather than
                        // replacing it.
                        this.optin = new OptinStatus();
                    }
                    input.readMessage(this.optin);
                    break;
                case 24:
                    // Tag 24 is field 3 with varint wire type, (3 << 3) | 0.
                    this.commandId = input.readRawVarint64();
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
