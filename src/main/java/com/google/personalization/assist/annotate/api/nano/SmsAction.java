/*
 * Holds an SMS action's contact name, entity ID, typed name and a nested PhoneNumber, and converts
 * it to and from protocol buffer wire format. writeTo and computeSerializedSize walk the same
 * fields in field-number order, so a change to one must be matched in the other. Both gate the
 * three strings on bits in bitField0_ and the nested message on a non-null check. mergeFrom reads
 * tags until the input ends, sets a bit for each string it reads, and hands unrecognized tags to
 * the superclass so they are kept and written back.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The representation of the SMS handling action.
 */
public final class SmsAction extends ExtendableMessageNano {

    /**
     * A bit field with one bit for each optional member that has been set.
     */
    private int bitField0_ = 0;

    /**
     * Name of the contact.
     */
    private String name_ = "";

    /**
     * Entity ID.
     */
    private String id_ = "";

    /**
     * Phone number extracted from the entity.
     */
    private PhoneNumber phoneNumber = null;

    /**
     * Name that the user typed in.
     */
    private String originalTypedName_ = "";

    public SmsAction() {
        // No unknown fields are stored yet; storeUnknownField fills this during mergeFrom.
        unknownFieldData = null;
        // -1 marks the size as not yet computed, so the first size query runs
        // computeSerializedSize.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Bit 0x1 is name_; presence comes from the bit, not the value, so an empty name that was
        // read from input is still written.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, name_);
        }
        // The phone number has no bit: a non-null object counts as present even if none of its own
        // fields are set.
        if (phoneNumber != null) {
            output.writeMessage(2, phoneNumber);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(3, id_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(4, originalTypedName_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the size of the stored unknown fields, which super.writeTo emits after the
        // known ones.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name_);
        }
        if (phoneNumber != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, phoneNumber);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, id_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, originalTypedName_);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: // Done.
                    return this;
                default: {
                    // Unknown tags are kept by the superclass; when it declines a tag (as for an
                    // end-group marker) parsing stops and this message is returned.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                    name_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    // A repeated field 2 merges into the existing PhoneNumber instead of replacing
                    // it, so fields it already holds stay unless the new data overwrites them.
                    if (phoneNumber == null) {
                        phoneNumber = new PhoneNumber();
                    }
                    input.readMessage(phoneNumber);
                    break;
                }
                case 26: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 34: {
                    originalTypedName_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }
}
