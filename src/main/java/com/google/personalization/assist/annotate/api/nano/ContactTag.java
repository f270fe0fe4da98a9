/*
 * Represents a contact tag as either an int32 standard tag or a custom string, each with its own
 * presence bit, encoded as a protobuf nano message. writeTo and computeSerializedSize check the
 * same two bits. Parsing happens in mergeFields, which accepts only standard-tag values 0 through
 * 5; any other value is re-read and kept as an unknown field rather than stored, so it still
 * survives a write.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ContactTag extends ExtendableMessageNano {
    /**
     * Bit 1 marks standardTag_ and bit 2 marks customTag_; the two can both be set.
     */
    private int bitField0_ = 0;
    private int standardTag_ = 0;
    private String customTag_ = "";

    public ContactTag() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.standardTag_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.customTag_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.standardTag_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.customTag_);
        }
        return computeSerializedSize;
    }

    private final ContactTag mergeFields(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    // The position after the tag is saved so that an out-of-range value can be
                    // read a second time by the unknown-field path.
                    int position = codedInputByteBufferNano.getPosition();
                    try {
                        int readRawVarint32 = codedInputByteBufferNano.readRawVarint32();
                        // Only 0 through 5 are stored; for example, a value of 7 throws here, the
                        // reader is rewound, and the tag with its 7 ends up in unknownFieldData
                        // while standardTag_ and bit 1 stay as they were.
                        switch (readRawVarint32) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.standardTag_ = readRawVarint32;
                                this.bitField0_ |= 1;
                                continue;
                            default:
                                throw new IllegalArgumentException(new StringBuilder(43).append(readRawVarint32)
                                        .append(" is not a valid enum StandardTag").toString());
                        }
                    } catch (IllegalArgumentException e) {
                        // Unrecognized enum values are kept as unknown fields.
                        codedInputByteBufferNano.rewindToPosition(position);
                        // Storing a varint field always succeeds, so its result is ignored and
                        // parsing continues.
                        storeUnknownField(codedInputByteBufferNano, readTag);
                        continue;
                    }
                case 18:
                    // Tag 18 is field 2 as a length-delimited string; a later copy overwrites an
                    // earlier one.
                    this.customTag_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                    continue;
                default:
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // All parsing is delegated to mergeFields, which returns this same instance.
        return mergeFields(codedInputByteBufferNano);
    }
}
