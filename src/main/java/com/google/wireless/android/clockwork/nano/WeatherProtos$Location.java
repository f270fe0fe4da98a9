/*
 * Holds two float coordinates encoded as protobuf fixed32 fields 1 and 2, each written only when
 * its bit pattern differs from positive zero.
 */
package com.google.wireless.android.clockwork.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class WeatherProtos$Location extends ExtendableMessageNano {
    public float latitude = 0.0f;
    public float longtitude = 0.0f;

    public WeatherProtos$Location() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Comparing bit patterns instead of values means -0.0f and NaN are written, while only
        // +0.0f is treated as the default and skipped.
        if (Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(1, this.latitude);
        }
        if (Float.floatToIntBits(this.longtitude) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(2, this.longtitude);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0.0f)) {
            // A fixed32 float costs its one-byte tag plus 4 payload bytes. The varint size of 8
            // (field 1 shifted left three) equals that of the full tag 13, so this adds 5.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(8) + 4;
        }
        if (Float.floatToIntBits(this.longtitude) == Float.floatToIntBits(0.0f)) {
            return size;
        }
        return size + (CodedOutputByteBufferNano.computeRawVarint32Size(16) + 4);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 13:
                    // Tag 13 is field 1 with wire type 5; the four little-endian bytes are
                    // reinterpreted as float bits, the inverse of writeFloat.
                    this.latitude = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                case 21:
                    this.longtitude = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
