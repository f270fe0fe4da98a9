/*
 * Carries five string fields, an event name, an action text and three contact strings, as a
 * protobuf nano message, with one presence bit per field in bitField0_. writeTo emits only the
 * fields whose bit is set, in field-number order, and computeSerializedSize adds sizes under
 * exactly the same tests, so the two must be changed together. mergeFrom reads tags until the
 * input ends, storing each string and setting its bit, and keeps unrecognized fields for
 * re-serialization.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ContactSetDeadlineAction extends ExtendableMessageNano {
    /**
     * Bits 1, 2, 4, 8 and 16 stand for fields 1 to 5 in order; for example, reading only fields 2
     * and 5 leaves the value 18.
     */
    private int bitField0_ = 0;
    private String eventName_ = "";
    private String actionText_ = "";
    private String contactName_ = "";
    private String contactId_ = "";
    private String originalTypedName_ = "";

    public ContactSetDeadlineAction() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Presence depends only on the bit, so an empty string that was explicitly read is still
        // written back.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.eventName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.actionText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.contactName_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeString(4, this.contactId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.writeString(5, this.originalTypedName_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.eventName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.actionText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.contactName_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.contactId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.originalTypedName_);
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with the length-delimited wire type; a
            // tag of 0 marks the end of input and leads to the return.
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    // When the same field appears twice, the last value read wins, and the bit
                    // stays set.
                    this.eventName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    this.actionText_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    this.contactName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                    continue;
                case 34:
                    this.contactId_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 8;
                    continue;
                case 42:
                    this.originalTypedName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 16;
                    continue;
                default:
                    // Unrecognized fields are retained so that writeTo can reproduce them; a false
                    // result stops parsing at this tag.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
