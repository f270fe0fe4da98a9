/*
 * Defines a nano protobuf message holding one phone entry: an int type plus label, number and
 * normalized number strings. writeTo and computeSerializedSize must apply the same skip rules,
 * field by field, or the cached size will not match the bytes written. mergeFrom reads tagged
 * fields back into the same public fields and stores unrecognized ones through the extendable base
 * class.
 */
package com.google.android.clockwork.contacts.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Phone extends ExtendableMessageNano {
    public int type = 0;
    public String label = "";
    public String number = "";
    public String normalizedNumber = "";

    public Phone() {
        // A cachedSize of -1 marks the serialized size as not yet computed, so the first size
        // request recomputes it.
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Fields holding their defaults are not written, so a type of 0 or an empty or null string
     * round-trips as the default value.
     */
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.label != null && !this.label.equals("")) {
            output.writeString(2, this.label);
        }
        if (this.number != null && !this.number.equals("")) {
            output.writeString(3, this.number);
        }
        if (this.normalizedNumber != null && !this.normalizedNumber.equals("")) {
            output.writeString(4, this.normalizedNumber);
        }
        super.writeTo(output);
    }

    /**
     * This mirrors the conditions in writeTo exactly; the last field returns early with its size
     * added instead of falling through.
     */
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.label != null && !this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }
        if (this.number != null && !this.number.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.number);
        }
        if (this.normalizedNumber != null && !this.normalizedNumber.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.normalizedNumber);
        }
        return size;
    }

    /**
     * Each tag is the field number shifted left three bits, ORed with the wire type. For example,
     * 8 = 1<<3|0 is the varint type, and 18, 26 and 34 are fields 2 to 4 with wire type 2,
     * length-delimited.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends parsing normally.
                case 0:
                    return this;
                case 8:
                    this.type = input.readRawVarint32();
                    break;
                case 18:
                    this.label = input.readString();
                    break;
                case 26:
                    this.number = input.readString();
                    break;
                case 34:
                    this.normalizedNumber = input.readString();
                    break;
                default:
                    // When storeUnknownField returns false, parsing stops and returns the message
                    // with whatever was read so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
