/*
 * Holds cellular network identity as a protobuf nano message: two integer codes and a carrier
 * name, carried as field 1 of ConnectionInfo. writeTo and computeSerializedSize must skip and
 * include exactly the same fields, because the length prefix written for this message comes from
 * the computed size. mergeFrom reads the same field numbers back and keeps any other field as
 * unknown data.
 */
package com.google.android.clockwork.api.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class CellularInfo extends ExtendableMessageNano {
    public int mnc = 0;
    public int mcc = 0;
    public String carrierName = "";

    public CellularInfo() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.mnc != 0) {
            output.writeInt32(1, this.mnc);
        }
        if (this.mcc != 0) {
            output.writeInt32(2, this.mcc);
        }
        // A null or empty name counts as unset and produces no bytes, so it reads back as the
        // empty default.
        if (this.carrierName != null && !this.carrierName.equals("")) {
            output.writeString(3, this.carrierName);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mnc != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.mnc);
        }
        if (this.mcc != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.mcc);
        }
        if (this.carrierName != null && !this.carrierName.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.carrierName);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type. Tag 8 is field 1 as a
            // varint, 16 is field 2 as a varint, and 26 is field 3 length-delimited. A tag of 0
            // means the input is used up.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.mnc = input.readRawVarint32();
                    break;
                case 16:
                    this.mcc = input.readRawVarint32();
                    break;
                case 26:
                    this.carrierName = input.readString();
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
