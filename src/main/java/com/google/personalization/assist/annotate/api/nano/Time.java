/*
 * Holds a point in time as milliseconds with a time-zone offset in minutes, a date-only flag and
 * two small enum codes, and converts it to and from protocol buffer wire format. Presence of each
 * field is a bit in bitField0_, 0x1 through 0x10 in field-number order. writeTo and
 * computeSerializedSize test these bits the same way, so the computed size matches the written
 * bytes. mergeFrom sets the bit for each field it reads; for the two enum fields it accepts only 0
 * to 4 and keeps any other number as an unknown field.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Time extends ExtendableMessageNano {

    /**
     * A bit field with one bit for each optional member that has been set.
     */
    private int bitField0_ = 0;

    /**
     * Time in milliseconds.
     */
    private long timeMs_ = 0L;

    /**
     * Time zone offset in minutes.
     */
    private int timeZoneOffsetMinutes_ = 0;

    /**
     * True when the written time specified only date (no time fields).
     */
    private boolean dateOnly_ = false;

    /**
     * The time type.
     */
    private int timeType_ = 0;

    /**
     * The relative date.
     */
    private int dateType_ = 0;

    public Time() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            // writeInt64 uses a plain varint, so a negative value (a time before the epoch) takes
            // ten bytes after the tag.
            output.writeInt64(1, timeMs_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // writeInt32 sign-extends a negative offset, so for example -300 encodes as ten bytes
            // after the tag.
            output.writeInt32(2, timeZoneOffsetMinutes_);
        }
        if ((bitField0_  & 0x00000004) != 0) {
            output.writeBool(3, dateOnly_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(4, timeType_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(5, dateType_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timeMs_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // For example, an offset of 300 adds 3 bytes (one tag byte and a two-byte varint),
            // while -300 adds 11.
            size += CodedOutputByteBufferNano.computeInt32Size(2, timeZoneOffsetMinutes_);
        }
        // Tag of field 3 is 24; the bool value itself takes one byte.
        if ((bitField0_ & 0x00000004) != 0) {
            // computeRawVarint32Size(24) is 1, so a present dateOnly_ always adds 2 bytes,
            // matching what writeBool writes in writeTo.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 1;
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, timeType_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, dateType_);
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
                case 8: { // 8 is field 1 (time_ms), type wire format 0
                    timeMs_ = input.readRawVarint64();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    // readRawVarint32 turns the ten-byte sign-extended form back into the negative
                    // int.
                    timeZoneOffsetMinutes_ = input.readRawVarint32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    // readBool treats any nonzero varint as true.
                    dateOnly_ = input.readBool();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: { // 32 is field 4 (time_type), wire format 0
                    // Position before the enum's varint, kept so the input can be rewound if the
                    // value is out of range.
                    int timeTypeOffset = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                // Values 0 to 4 are accepted; 5 throws, is caught below, and
                                // leaves timeType_ and bit 0x8 unchanged.
                                timeType_ = value;
                                bitField0_ |= 0x00000008;
                                break;
                            default:
                                throw new IllegalArgumentException(value + " is not a valid enum TimeType");
                        }
                    } catch (IllegalArgumentException e) {
                        // The value is invalid so we store it as an unknown field.
                        input.rewindToPosition(timeTypeOffset);
                        // The rewound varint is stored under tag 32 in unknownFieldData, so it
                        // survives a round trip even though timeType_ stays unset.
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 40: { // 40 is field 5 (date_type), wire format 0
                    int dateTypeOffset = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                // DateType uses the same 0 to 4 range and the same rewind-and-keep
                                // handling as timeType_, with bit 0x10.
                                dateType_ = value;
                                bitField0_ |= 0x00000010;
                                break;
                            default:
                                throw new IllegalArgumentException(value + " is not a valid enum DateType");
                        }
                    } catch (IllegalArgumentException e) {
                        // The value is invalid so we store it as an unknown field.
                        input.rewindToPosition(dateTypeOffset);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
            }
        }
    }
}
