/*
 * Encodes a chain in protobuf nano form as an optional nested chain-id message (field 1) and an
 * optional display-name string (field 2). The nested message counts as present when its reference
 * is non-null. The name counts as present when bit 1 of bitField0_ is set, and only mergeFrom sets
 * that bit. writeTo and computeSerializedSize test presence the same way, so the size reported
 * matches the bytes written. Unknown fields pass through the superclass.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class ChainProto$Chain extends ExtendableMessageNano {
    private ChainIdProto$ChainId chainId = null;
    /**
     * Only bit 1 is used, and it flags displayName_.
     */
    private int bitField0_ = 0;
    private String displayName_ = "";

    public ChainProto$Chain() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ChainIdProto$ChainId chainIdProto$ChainId = this.chainId;
        if (chainIdProto$ChainId != null) {
            // Written before the name, keeping the output in field-number order.
            codedOutputByteBufferNano.writeMessage(1, chainIdProto$ChainId);
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(2, this.displayName_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        ChainIdProto$ChainId chainIdProto$ChainId = this.chainId;
        if (chainIdProto$ChainId != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, chainIdProto$ChainId);
        }
        // An empty name that was read still has its bit set and is still counted.
        if ((this.bitField0_ & 1) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.displayName_);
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
            // Tag 10 is field 1 and tag 18 is field 2, both with length-delimited wire type 2.
            if (readTag != 10) {
                if (readTag != 18) {
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // A repeated display name replaces the earlier one.
                    this.displayName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                }
            } else if (this.chainId == null) {
                this.chainId = new ChainIdProto$ChainId();
                codedInputByteBufferNano.readMessage(this.chainId);
            } else {
                codedInputByteBufferNano.readMessage(this.chainId);
            }
        }
    }
}
