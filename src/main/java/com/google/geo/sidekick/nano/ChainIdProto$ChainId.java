/*
 * Wraps one optional nested feature-id message, stored as field 3, and encodes it in protobuf nano
 * form. Presence is tracked by featureId being non-null rather than by a bit field. mergeFrom
 * creates the nested message on its first occurrence and merges any later occurrences into that
 * same object, so repeated field-3 entries combine instead of replacing each other.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class ChainIdProto$ChainId extends ExtendableMessageNano {
    private GeostoreFeatureIdProto$GeostoreFeatureId featureId = null;

    public ChainIdProto$ChainId() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Read once into a local so that the null check and the write use the same reference.
        GeostoreFeatureIdProto$GeostoreFeatureId geostoreFeatureId = this.featureId;
        if (geostoreFeatureId != null) {
            codedOutputByteBufferNano.writeMessage(3, geostoreFeatureId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // When featureId is null, the result is just what the superclass counts.
        return this.featureId != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, this.featureId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 26 is field 3 with length-delimited wire type (3 << 3 | 2). Every other tag goes
            // to the unknown-field store.
            if (readTag != 26) {
                if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else if (this.featureId == null) {
                this.featureId = new GeostoreFeatureIdProto$GeostoreFeatureId();
                codedInputByteBufferNano.readMessage(this.featureId);
            } else {
                // Reading into the existing instance merges the new bytes into it, so fields set
                // by an earlier occurrence survive unless the new bytes overwrite them.
                codedInputByteBufferNano.readMessage(this.featureId);
            }
        }
    }
}
