/*
 * Holds a temperature given in Fahrenheit and in Celsius, each both as text and as a 64-bit
 * integer, plus a preferred unit, and converts it to and from protocol buffer wire format. Bits in
 * bitField0_ mark which of the five fields are present. The bits do not follow field-number order;
 * for example tempFInt_ uses 0x2 although it is field 4. writeTo and computeSerializedSize must
 * test the same bit for each field. mergeFrom accepts only 0 or 1 for the preferred unit and keeps
 * any other number as an unknown field.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Temperature extends ExtendableMessageNano {

    /**
     * A bit field with one bit for each optional member that has been set.
     */
    private int bitField0_ = 0;

    /** Temperature in Fahrenheit as input. */
    private String tempF_ = "";
    private long tempFInt_ = 0L;

    /** Temperature in Celsius as input. */
    private String tempC_ = "";
    private long tempCInt_ = 0L;

    /** Preferred temperature unit. */
    private int preferredUnit_ = 0;

    public Temperature() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order (tempF_, tempC_, unit, then the two integers),
        // which is why bit 0x4 is tested before 0x10 and 0x2.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, tempF_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(2, tempC_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(3, preferredUnit_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // writeInt64 uses a plain varint, so a negative reading such as -40 takes ten bytes
            // after the tag.
            output.writeInt64(4, tempFInt_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt64(5, tempCInt_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Each branch mirrors one in writeTo so the cached size matches the bytes actually
        // written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, tempF_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, tempC_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, preferredUnit_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, tempFInt_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, tempCInt_);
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
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    tempF_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    tempC_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 24: {
                    // Remembers where the varint starts so an out-of-range value can be re-read as
                    // an unknown field.
                    int preferredUnitOffset = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                                // Only 0 and 1 are accepted. For example, 2 throws and is caught
                                // below, leaving preferredUnit_ and bit 0x10 as they were.
                                preferredUnit_ = value;
                                bitField0_ |= 0x00000010;
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        value + " is not a valid enum TemperatureUnit");
                        }
                    } catch (IllegalArgumentException e) {
                        // The value is invalid so we store it as an unknown field.
                        input.rewindToPosition(preferredUnitOffset);
                        // Re-reads the same varint from the rewound position into
                        // unknownFieldData, so writeTo emits it again under field 3 and the number
                        // is not lost.
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 32: {
                    // Tag 32 is field 4 as a varint; the full 64-bit value is kept.
                    tempFInt_ = input.readRawVarint64();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 40: {
                    tempCInt_ = input.readRawVarint64();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }
}
