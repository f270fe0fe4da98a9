/*
 * Protobuf nano message that pairs a companion clock reading with a time zone id and watch-side
 * fields. Plain scalars go through the nano coder. The display style is a lite-runtime message: it
 * is written through LiteNanoBridge and sized with CodedOutputStream, so those two calls must stay
 * in step. The private fields have no accessors here; mergeFrom sets them and writeTo emits them,
 * so they survive a parse and reserialize cycle.
 */
package com.google.android.clockwork.api.common.setup.nano;

import com.google.protobuf.LiteNanoBridge;
import com.google.android.clockwork.api.common.setup.CompanionTime$TimeDisplayStyle;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class CompanionTime extends ExtendableMessageNano {
    private long watchSendTimeMs = 0;
    public long companionTimeMs = 0;
    private CompanionTime$TimeDisplayStyle timeDisplayStyle = null;
    private boolean isAcceptedByWatch = false;
    public String timeZoneId = "";

    public CompanionTime() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Times are signed longs written as int64 varints, and a time of zero cannot be told apart
        // from an unset one.
        if (this.watchSendTimeMs != 0) {
            output.writeInt64(1, this.watchSendTimeMs);
        }
        if (this.companionTimeMs != 0) {
            output.writeInt64(2, this.companionTimeMs);
        }
        if (this.timeDisplayStyle != null) {
            LiteNanoBridge.writeMessageLite(output, 3, this.timeDisplayStyle);
        }
        if (this.isAcceptedByWatch) {
            output.writeBool(4, this.isAcceptedByWatch);
        }
        if (this.timeZoneId != null && !this.timeZoneId.equals("")) {
            output.writeString(5, this.timeZoneId);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.watchSendTimeMs != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.watchSendTimeMs);
        }
        if (this.companionTimeMs != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.companionTimeMs);
        }
        if (this.timeDisplayStyle != null) {
            size += CodedOutputStream.computeMessageSize(3, this.timeDisplayStyle);
        }
        if (this.isAcceptedByWatch) {
            // Field 4 with varint wire type gives tag 32, which takes one varint byte, and a bool
            // value takes one more. A true flag therefore adds 2 bytes, and false adds nothing
            // because writeTo skips it.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(32) + 1;
        }
        if (this.timeZoneId != null && !this.timeZoneId.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.timeZoneId);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.watchSendTimeMs = input.readRawVarint64();
                    break;
                case 16:
                    this.companionTimeMs = input.readRawVarint64();
                    break;
                case 26:
                    // Nano sub-messages are merged into the existing object, but the lite style is
                    // replaced by a fresh parse each time tag 26 appears. Only the last occurrence
                    // is kept.
                    this.timeDisplayStyle = (CompanionTime$TimeDisplayStyle) LiteNanoBridge.readMessageLite(input, (Parser) CompanionTime$TimeDisplayStyle.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 32:
                    this.isAcceptedByWatch = input.readBool();
                    break;
                case 42:
                    // The empty string is the unset default, so a zone id that arrives empty is
                    // left out again on the next write.
                    this.timeZoneId = input.readString();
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
