/*
 * Nano message holding two optional version fields, an unsigned 64-bit storage version and a
 * string, each present only when its bit in bitField0_ (1 and 2 respectively) is set.
 */
package com.google.caribou.tasks.service.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class VersionInfo extends ExtendableMessageNano {
    private int bitField0_ = 0;
    /**
     * Held in a signed long: as an unsigned field, values above Long.MAX_VALUE read back as
     * negative numbers with the same bits, and any such value takes ten bytes on the wire.
     */
    private long storageVersion_ = 0L;
    private String kansasVersionInfo_ = "";

    public VersionInfo() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeUInt64(1, this.storageVersion_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.kansasVersionInfo_);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.storageVersion_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.kansasVersionInfo_);
        }
        return size;
    }

    /**
     * Tag 8 is field 1 as a varint and tag 18 is field 2 as length-delimited data; a repeated tag
     * overwrites the earlier value, and any other tag is stored as unknown data, or ends parsing
     * when storeUnknownField returns false.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.storageVersion_ = input.readRawVarint64();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.kansasVersionInfo_ = input.readString();
                    this.bitField0_ |= 2;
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
