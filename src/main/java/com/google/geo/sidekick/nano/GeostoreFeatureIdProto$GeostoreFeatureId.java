/*
 * Encodes a feature id made of two optional 64-bit values: cellId_ as field 1 and fprint_ as field
 * 2, each stored as a fixed 8-byte little-endian value. Bits 1 and 2 of bitField0_ record which
 * values mergeFrom has read. Only flagged values are written or counted, so a zero value that was
 * read is still sent.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class GeostoreFeatureIdProto$GeostoreFeatureId extends ExtendableMessageNano {
    private long fprint_ = 0;
    private int bitField0_ = 0;
    private long cellId_ = 0;

    public GeostoreFeatureIdProto$GeostoreFeatureId() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Bit 1 guards cellId_ and bit 2 guards fprint_, whether or not the values are zero.
            codedOutputByteBufferNano.writeFixed64(1, this.cellId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeFixed64(2, this.fprint_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // The tag fits in one varint byte and the payload is a fixed 8 bytes, so each present
            // field adds 1 + 8 = 9 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(8) + 8;
        }
        if ((this.bitField0_ & 2) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeRawVarint32Size(16) + 8;
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 9 is field 1 with 64-bit wire type (1 << 3 | 1), and tag 17 is field 2 (2 << 3 |
            // 1). Every other tag goes to the unknown-field store.
            if (readTag != 9) {
                if (readTag != 17) {
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Reads exactly eight bytes, low byte first, into a signed long, so the top
                    // bit of the wire value becomes the sign.
                    this.fprint_ = codedInputByteBufferNano.readRawLittleEndian64();
                    this.bitField0_ |= 2;
                }
            } else {
                // A repeated cell id replaces the earlier one, and the bit stays set.
                this.cellId_ = codedInputByteBufferNano.readRawLittleEndian64();
                this.bitField0_ |= 1;
            }
        }
    }
}
