/*
 * Holds a document's identifier, MIME type and URL as three optional strings in a protobuf nano
 * message. Bits 1, 2 and 4 of bitField0_ record which strings were set. writeTo,
 * computeSerializedSize and mergeFrom all work through the same three fields in field-number
 * order.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Document extends ExtendableMessageNano {
    /**
     * Bit 1 is documentId_, bit 2 mimeType_, bit 4 url_; with all three present the value is 7.
     */
    private int bitField0_ = 0;
    private String documentId_ = "";
    private String mimeType_ = "";
    private String url_ = "";

    public Document() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // A string is written whenever its bit is set, even if it is empty, and unknown fields
        // follow at the end.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.documentId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.mimeType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.url_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.documentId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.mimeType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.url_);
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // Tags 10, 18 and 26 are fields 1 to 3 with the length-delimited type; a 0 tag ends
            // the loop.
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    // If a field repeats in the input, the last value read replaces the earlier
                    // one.
                    this.documentId_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    this.mimeType_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    this.url_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                    continue;
                default:
                    // Anything else is kept as an unknown field; a false result ends parsing.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
