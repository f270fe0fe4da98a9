/*
 * Stores a position as integer latitude and longitude in E7 form plus an accuracy radius, as a
 * nano protocol buffer message with three varint fields. Each field has a bit in bitField0_ that
 * mergeFrom sets and that writeTo and computeSerializedSize test. As a result, a field read as 0
 * is still written out, while one never read is not.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Next tag: 4
 *
 */
public final class GeoLocation extends ExtendableMessageNano {
    private int bitField0_;  // Used to not encode optional fields that are not set.
    // Latitude and longitude in E7 notation.
    private int latitudeE7_;
    /**
     * E7 means degrees times 10,000,000, so 37.5 degrees is stored as 375,000,000. The full ±180
     * range, ±1,800,000,000, still fits in an int.
     */
    private int longitudeE7_;
    // The accuracy radius of the measurement.
    private int accuracyRadius_;

    public GeoLocation() {
        latitudeE7_ = 0;
        longitudeE7_ = 0;
        accuracyRadius_ = 0;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            // writeInt32 writes a negative coordinate as a sign-extended ten-byte varint, so any
            // negative value costs ten bytes plus the tag.
            output.writeInt32(1, this.latitudeE7_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, this.longitudeE7_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(3, this.accuracyRadius_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.latitudeE7_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.longitudeE7_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.accuracyRadius_);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Keeps the low 32 bits of the varint, which restores a negative int written
                    // in its ten-byte form.
                    this.latitudeE7_ = input.readRawVarint32();
                    bitField0_ |= 0x00000001;
                    break;
                case 16:
                    this.longitudeE7_ = input.readRawVarint32();
                    bitField0_ |= 0x00000002;
                    break;
                case 24:
                    this.accuracyRadius_ = input.readRawVarint32();
                    bitField0_ |= 0x00000004;
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
