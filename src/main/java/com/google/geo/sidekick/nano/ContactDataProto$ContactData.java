/*
 * Holds a contact record (a 64-bit id, a name, repeated phone-number submessages, a client entity
 * id and a photo URL) and converts it to and from protocol buffer wire format. Each optional
 * scalar is written only when its bit in bitField0_ is set, and mergeFrom sets that bit whenever
 * it reads the field, so a parsed message writes back the same fields it received.
 * computeSerializedSize walks the same fields under the same conditions as writeTo, so the size it
 * reports matches the bytes written. Unrecognized tags go to the superclass, which keeps them and
 * writes them after the known fields.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ContactDataProto$ContactData extends ExtendableMessageNano {
    // Presence bits for the optional scalar fields.
    private int bitField0_;
    /**
     * Presence bit 1; name_ uses 2, clientEntityId_ 4 and photoUrl_ 8, matching the checks in
     * writeTo and the ORs in mergeFrom.
     */
    private long focusId_;
    private String name_;
    /**
     * Repeated field 3 has no presence bit: an empty array means no entries, and mergeFrom appends
     * to it rather than replacing it.
     */
    private PhoneNumberProto$PhoneNumber[] phoneNumber;
    private String clientEntityId_;
    private String photoUrl_;

    public ContactDataProto$ContactData() {
        this.bitField0_ = 0;
        this.focusId_ = 0L;
        this.name_ = "";
        // Starts from a shared zero-length array, so writeTo and computeSerializedSize skip field
        // 3 until mergeFrom grows it.
        this.phoneNumber = PhoneNumberProto$PhoneNumber.emptyArray();
        this.clientEntityId_ = "";
        this.photoUrl_ = "";
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.focusId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.name_);
        }
        // Each non-null entry is written as its own length-delimited field 3 record; null entries
        // are skipped instead of causing a failure.
        if (this.phoneNumber != null && this.phoneNumber.length > 0) {
            for (int i = 0; i < this.phoneNumber.length; i++) {
                PhoneNumberProto$PhoneNumber element = this.phoneNumber[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.clientEntityId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.photoUrl_);
        }
        // Unknown fields kept by mergeFrom are written last, after the known fields.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        PhoneNumberProto$PhoneNumber element;
        // Starts from the superclass size, which counts stored unknown fields, then adds each
        // field under the same condition writeTo uses.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.focusId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
        }
        if (this.phoneNumber != null && this.phoneNumber.length > 0) {
            for (int i = 0; i < this.phoneNumber.length; i++) {
                element = this.phoneNumber[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.clientEntityId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.photoUrl_);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is (field number << 3) | wire type, so 8 is field 1 as a varint and 18, 26, 34
        // and 42 are fields 2 to 5 as length-delimited data.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals end of input; break leaves the switch and reaches return this.
                case 0:
                    break;
                case 8:
                    this.focusId_ = input.readRawVarint64();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    this.name_ = input.readString();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    // Counts how many consecutive field 3 records follow, starting with the
                    // current one, and grows the array once. For example, 2 existing numbers and 3
                    // incoming give an array of 5: indexes 0 and 1 are copied, 2 and 3 are read
                    // with each following tag consumed, and index 4 is read last, leaving the next
                    // tag for the loop's readTag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int length = this.phoneNumber == null ? 0 : this.phoneNumber.length;
                    PhoneNumberProto$PhoneNumber[] newArray = new PhoneNumberProto$PhoneNumber[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.phoneNumber, 0, newArray, 0, length);
                    }
                    while (length < newArray.length - 1) {
                        newArray[length] = new PhoneNumberProto$PhoneNumber();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        length++;
                    }
                    // The last element is read without consuming the following tag.
                    newArray[length] = new PhoneNumberProto$PhoneNumber();
                    input.readMessage(newArray[length]);
                    this.phoneNumber = newArray;
                    continue;
                case 34:
                    this.clientEntityId_ = input.readString();
                    this.bitField0_ |= 4;
                    continue;
                case 42:
                    this.photoUrl_ = input.readString();
                    this.bitField0_ |= 8;
                    continue;
                default:
                    // storeUnknownField returns false on an end-group tag, which ends the parse
                    // the same way tag 0 does.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
