/*
 * Holds a location with a name, a type enum and an alias id, each optional with its own presence
 * bit, and converts it to and from protobuf nano wire format. Parsing sets the bits. Writing and
 * sizing cover only the flagged fields, then the unknown fields held by the superclass.
 */
package com.google.android.wearable.libraries.reminders.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Reminders$Location extends ExtendableMessageNano {
    /**
     * Bit 1 marks name_, bit 2 type_ and bit 4 aliasId_. A field assigned without its bit is left
     * out of the output.
     */
    public int bitField0_ = 0;
    public String name_ = "";
    /**
     * Defaults to 1, the lowest type the parser accepts.
     */
    public int type_ = 1;
    public String aliasId_ = "";

    public Reminders$Location() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.name_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.type_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.aliasId_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Returns early with the last term added; the total is the same as falling through.
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.aliasId_);
        }
        return size;
    }

    private final Reminders$Location mergeFromFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            int position;
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 and 26 are fields 1 and 3 with wire type 2, length-delimited strings. A
                // later occurrence replaces the earlier value.
                case 10:
                    this.name_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    // The position is saved so that a rejected type can be rewound and stored
                    // whole as an unknown field.
                    position = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        // Accepted types are 1 to 3. A value of 4 throws, and the catch rewinds
                        // and stores it as unknown data. type_ and bit 2 stay unchanged, while the
                        // raw value still round-trips through super.writeTo.
                        if (value > 0 && value <= 3) {
                            this.type_ = value;
                            this.bitField0_ |= 2;
                            break;
                        }
                        throw new IllegalArgumentException(new StringBuilder(44).append(value).append(" is not a valid enum LocationType").toString());
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                case 26:
                    this.aliasId_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFromFields(input);
    }
}
