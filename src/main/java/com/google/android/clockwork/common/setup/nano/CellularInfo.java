/*
 * Nano protobuf message for a cellular network, holding mnc as field 1, mcc as field 2 and
 * carrierName as field 3. writeTo and computeSerializedSize visit the fields in the same order and
 * skip any field still at its default of zero or empty, so the reported size matches the bytes
 * written. mergeFrom overwrites a field on each occurrence and hands unrecognized tags to the base
 * class, which writes them back after the known fields.
 */
package com.google.android.clockwork.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class CellularInfo extends ExtendableMessageNano {
    public String carrierName;
    public int mcc;
    public int mnc;

    public CellularInfo() {
        this.mnc = 0;
        this.mcc = 0;
        this.carrierName = "";
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.mnc != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.mnc);
        }
        if (this.mcc != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.mcc);
        }
        // Null and empty carrierName are treated alike and write nothing, so both decode back as
        // "".
        if (this.carrierName != null && !this.carrierName.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.carrierName);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.mnc != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.mnc);
        }
        if (this.mcc != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.mcc);
        }
        return (this.carrierName == null || this.carrierName.equals("")) ? computeSerializedSize : computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.carrierName);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by three plus the wire type: 8 and 16 are
            // fields 1 and 2 as varints, 26 is field 3 as a length-delimited string, and 0 means
            // the input has ended.
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    this.mnc = codedInputByteBufferNano.readRawVarint32();
                    continue;
                case 16:
                    this.mcc = codedInputByteBufferNano.readRawVarint32();
                    continue;
                case 26:
                    this.carrierName = codedInputByteBufferNano.readString();
                    continue;
                default:
                    // When storeUnknownField reports false, parsing stops and the message read so
                    // far is returned.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
