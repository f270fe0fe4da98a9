/*
 * Reads and writes a message in protobuf nano wire form with two optional strings, title as field
 * 1 and url as field 2. Presence lives in bitField0_, not in the string values: mergeFrom sets a
 * bit whenever it reads a field, and writeTo and computeSerializedSize emit only fields whose bits
 * are set. As a result, a title that was read as empty is still written back. Fields the parser
 * does not recognise are handed to the superclass, which writes them after the known ones.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class AttributionProto$Attribution extends ExtendableMessageNano {
    /**
     * Bit 1 marks title_ as present and bit 2 marks url_.
     */
    private int bitField0_ = 0;
    private String title_ = "";
    private String url_ = "";

    /**
     * Double-checked lazy creation of one shared zero-length array. The volatile field makes the
     * stored array visible to other threads without taking the lock on every call.
     */
    public static AttributionProto$Attribution[] emptyArray() {
        if (AttributionProto$Attribution._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (AttributionProto$Attribution._emptyArray == null) {
                    AttributionProto$Attribution._emptyArray = new AttributionProto$Attribution[0];
                }
            }
        }
        return AttributionProto$Attribution._emptyArray;
    }

    private static volatile AttributionProto$Attribution[] _emptyArray;

    public AttributionProto$Attribution() {
        this.unknownFieldData = null;
        // -1 means no serialized size has been computed yet.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.url_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano
    protected final int computeSerializedSize() {
        // Starts from what the superclass counts, then adds only the flagged fields, matching
        // exactly what writeTo emits.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.url_);
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag of 0 means the input is exhausted, so the message built so far is returned.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2), and tag 18 is field
            // 2 (2 << 3 | 2). Every other tag is kept as an unknown field.
            if (readTag != 10) {
                if (readTag != 18) {
                    // Parsing ends early when storeUnknownField returns false for the tag.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.url_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                // A repeated title replaces the earlier one, so the last value read wins.
                this.title_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 1;
            }
        }
    }
}
