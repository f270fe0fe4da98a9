/*
 * Holds optional annotations about opening a conversation and converts them to and from the
 * protobuf nano wire format. Each field stays null until it is set or parsed, and only non-null
 * fields are written. writeTo and computeSerializedSize test the same conditions in the same
 * order, so the computed size matches the bytes actually written. mergeFrom reads tagged fields
 * until the input ends and overwrites any field it sees. It hands unrecognized tags and
 * unrecognized content-source numbers to the inherited unknown-field storage, which super.writeTo
 * emits after the known fields.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.android.mail.perf.PrimesMetricExtensionEnums;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class OpenConversationAnnotations extends ExtendableMessageNano<OpenConversationAnnotations> {
    /**
     * Boxed types let null mean absent, so an explicit false or 0 is still written; contentSource
     * instead uses a constant as its unset value.
     */
    private Integer conversationIndex;
    private Boolean deferWebviewImageLoadUntilCvRevealed;
    private Boolean hasInlineAttachments;
    private Boolean isColdOpen;
    private Integer numMessages;
    private Integer webviewDumpHash;
    private String webviewThreadDump;
    private Boolean useDomContentLoadedSignal;
    /**
     * writeTo and computeSerializedSize skip contentSource when it is null or
     * UNKNOWN_CONTENT_SOURCE, so the default is never put on the wire.
     */
    private PrimesMetricExtensionEnums.ContentSource contentSource = PrimesMetricExtensionEnums.ContentSource.UNKNOWN_CONTENT_SOURCE;

    public OpenConversationAnnotations() {
        this.numMessages = null;
        this.hasInlineAttachments = null;
        this.isColdOpen = null;
        this.conversationIndex = null;
        this.useDomContentLoadedSignal = null;
        this.webviewDumpHash = null;
        this.webviewThreadDump = null;
        this.deferWebviewImageLoadUntilCvRevealed = null;
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.contentSource != null && this.contentSource != PrimesMetricExtensionEnums.ContentSource.UNKNOWN_CONTENT_SOURCE) {
            output.writeInt32(1, this.contentSource.getNumber());
        }
        if (this.numMessages != null) {
            output.writeInt32(2, this.numMessages.intValue());
        }
        if (this.hasInlineAttachments != null) {
            output.writeBool(3, this.hasInlineAttachments.booleanValue());
        }
        if (this.isColdOpen != null) {
            output.writeBool(4, this.isColdOpen.booleanValue());
        }
        if (this.conversationIndex != null) {
            output.writeInt32(5, this.conversationIndex.intValue());
        }
        if (this.useDomContentLoadedSignal != null) {
            output.writeBool(6, this.useDomContentLoadedSignal.booleanValue());
        }
        if (this.webviewDumpHash != null) {
            output.writeInt32(7, this.webviewDumpHash.intValue());
        }
        if (this.webviewThreadDump != null) {
            output.writeString(8, this.webviewThreadDump);
        }
        if (this.deferWebviewImageLoadUntilCvRevealed != null) {
            output.writeBool(9, this.deferWebviewImageLoadUntilCvRevealed.booleanValue());
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    protected final int computeSerializedSize() {
        // Starts from the inherited size of extension and unknown fields, which super.writeTo
        // writes after the known ones.
        int size = super.computeSerializedSize();
        if (this.contentSource != null && this.contentSource != PrimesMetricExtensionEnums.ContentSource.UNKNOWN_CONTENT_SOURCE) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.contentSource.getNumber());
        }
        if (this.numMessages != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.numMessages.intValue());
        }
        if (this.hasInlineAttachments != null) {
            this.hasInlineAttachments.booleanValue();
            // A bool always takes one value byte, so only the tag's varint length is computed; for
            // field 3 the tag is 3 << 3 = 24, which fits in one byte, giving 2 bytes in all.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(3 << 3) + 1;
        }
        if (this.isColdOpen != null) {
            this.isColdOpen.booleanValue();
            size += CodedOutputByteBufferNano.computeRawVarint32Size(4 << 3) + 1;
        }
        if (this.conversationIndex != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.conversationIndex.intValue());
        }
        if (this.useDomContentLoadedSignal != null) {
            this.useDomContentLoadedSignal.booleanValue();
            size += CodedOutputByteBufferNano.computeRawVarint32Size(6 << 3) + 1;
        }
        if (this.webviewDumpHash != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.webviewDumpHash.intValue());
        }
        if (this.webviewThreadDump != null) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.webviewThreadDump);
        }
        if (this.deferWebviewImageLoadUntilCvRevealed != null) {
            this.deferWebviewImageLoadUntilCvRevealed.booleanValue();
            // Returning here gives the same total as adding to size and reaching the final return.
            return size + CodedOutputByteBufferNano.computeRawVarint32Size(9 << 3) + 1;
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three plus the wire type, so 8 is field 1
            // as a varint and 66 is field 8 (8 × 8 + 2) as a length-delimited string.
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                // readTag yields 0 when the input is exhausted, which ends the merge.
                case 0:
                    return this;
                case 8:
                    // The position before the value is saved so that an unrecognized number can be
                    // rewound and re-read as an unknown field.
                    int position = codedInputByteBufferNano.getPosition();
                    int readRawVarint32 = codedInputByteBufferNano.readRawVarint32();
                    // Only 0, 1 and 2 are mapped to a ContentSource constant; a 5, for example,
                    // leaves contentSource unchanged and keeps the raw value.
                    switch (readRawVarint32) {
                        case 0:
                        case 1:
                        case 2:
                            this.contentSource = PrimesMetricExtensionEnums.ContentSource.forNumber(readRawVarint32);
                            break;
                        default:
                            // Unknown enum value: keep it as an unknown field
                            codedInputByteBufferNano.rewindToPosition(position);
                            // storeUnknownField re-reads the value from the rewound position, so
                            // the tag and value are written again by a later writeTo.
                            storeUnknownField(codedInputByteBufferNano, readTag);
                            break;
                    }
                    break;
                case 16:
                    // A later occurrence of the same field replaces an earlier value, as with
                    // every scalar field here.
                    this.numMessages = Integer.valueOf(codedInputByteBufferNano.readRawVarint32());
                    break;
                case 24:
                    this.hasInlineAttachments = Boolean.valueOf(codedInputByteBufferNano.readBool());
                    break;
                case 32:
                    this.isColdOpen = Boolean.valueOf(codedInputByteBufferNano.readBool());
                    break;
                case 40:
                    this.conversationIndex = Integer.valueOf(codedInputByteBufferNano.readRawVarint32());
                    break;
                case 48:
                    this.useDomContentLoadedSignal = Boolean.valueOf(codedInputByteBufferNano.readBool());
                    break;
                case 56:
                    this.webviewDumpHash = Integer.valueOf(codedInputByteBufferNano.readRawVarint32());
                    break;
                case 66:
                    this.webviewThreadDump = codedInputByteBufferNano.readString();
                    break;
                case 72:
                    this.deferWebviewImageLoadUntilCvRevealed = Boolean.valueOf(codedInputByteBufferNano.readBool());
                    break;
                default:
                    // Tags with no field here are kept as unknown fields; a false return, as for
                    // an end-group tag, stops parsing.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
