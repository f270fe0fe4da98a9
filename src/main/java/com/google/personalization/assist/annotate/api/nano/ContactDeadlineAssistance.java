/*
 * Holds a name, an optional nested EventTime and three contact strings as a protobuf nano message,
 * and converts it to and from the wire format. Each string's presence is one bit in bitField0_,
 * while the EventTime counts as present only when it is non-null. writeTo and
 * computeSerializedSize test the same conditions in the same order, so a size computed ahead of
 * time matches the bytes actually written. mergeFrom sets those same bits and objects as it reads
 * each tag.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ContactDeadlineAssistance extends ExtendableMessageNano {
    /**
     * Bit 1 marks name_, 2 contactName_, 4 contactId_ and 8 originalTypedName_; a string whose bit
     * is set is written even when it is empty.
     */
    private int bitField0_ = 0;
    private String name_ = "";
    private EventTime eventTime = null;
    private String contactName_ = "";
    private String contactId_ = "";
    private String originalTypedName_ = "";

    /**
     * A cachedSize of -1 marks the serialized size as not yet computed, and null unknownFieldData
     * means no unrecognized fields have been kept.
     */
    public ContactDeadlineAssistance() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields go out in ascending field-number order, followed by any unknown fields kept by
        // the superclass.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.name_);
        }
        if (this.eventTime != null) {
            codedOutputByteBufferNano.writeMessage(2, this.eventTime);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(3, this.contactName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(4, this.contactId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeString(5, this.originalTypedName_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
        }
        if (this.eventTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.eventTime);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.contactName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.contactId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.originalTypedName_);
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag is (field << 3) | wireType, so 10, 18, 26, 34 and 42 are fields 1 to 5 with
            // the length-delimited type 2; a tag of 0 means the input is exhausted.
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    this.name_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    // A second field 2 in the input merges into the existing EventTime rather than
                    // replacing it, whereas a repeated string field just overwrites the earlier
                    // value.
                    if (this.eventTime == null) {
                        this.eventTime = new EventTime();
                    }
                    codedInputByteBufferNano.readMessage(this.eventTime);
                    continue;
                case 26:
                    this.contactName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                    continue;
                case 34:
                    this.contactId_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                    continue;
                case 42:
                    this.originalTypedName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 8;
                    continue;
                default:
                    // Other tags are stored as unknown fields; a false result, as for an end-group
                    // tag, leaves the switch and ends parsing.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
