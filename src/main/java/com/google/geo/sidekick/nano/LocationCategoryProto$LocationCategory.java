/*
 * Holds three optional strings (fields 1 to 3) and reads and writes them in protocol buffer wire
 * format. A field is written and counted in the size only when its bit in bitField0_ is set, and
 * mergeFrom sets that bit on reading it, so a string read as empty is still written back while an
 * untouched default is not. Unknown tags are kept by the superclass and written after the known
 * fields.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class LocationCategoryProto$LocationCategory extends ExtendableMessageNano {
    // Presence bits for the optional fields.
    private int bitField0_;
    /**
     * Presence bit 1; displayName_ uses 2 and displayDescription_ uses 4.
     */
    private String categoryId_;
    private String displayName_;
    private String displayDescription_;

    public LocationCategoryProto$LocationCategory() {
        this.bitField0_ = 0;
        this.categoryId_ = "";
        this.displayName_ = "";
        this.displayDescription_ = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.categoryId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.displayName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.displayDescription_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Must test the same bits as writeTo so the reported size matches the bytes written, which
        // matters when this message is nested behind a length prefix.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.categoryId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.displayName_);
        }
        return (this.bitField0_ & 4) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(3, this.displayDescription_) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 is end of input; tags 10, 18 and 26 are fields 1 to 3 as length-delimited
                // strings.
                case 0:
                    break;
                case 10:
                    this.categoryId_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    this.displayName_ = input.readString();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    this.displayDescription_ = input.readString();
                    this.bitField0_ |= 4;
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        // A false result means an end-group tag, which ends the parse like tag 0.
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
