/*
 * Nano protobuf message holding two int32 asset positions, field 1 for the thumbnail and field 2
 * for the display photo. writeTo and computeSerializedSize both skip zero-valued fields and add
 * the retained unknown fields through the superclass, so the two must stay in step. mergeFrom
 * reads back what writeTo emits.
 */
package com.google.android.clockwork.api.common.contacts.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Photo extends ExtendableMessageNano {
    public int displayPhotoAssetPosition;
    public int thumbnailAssetPosition;

    /**
     * Zero is the proto default, so a fresh instance serializes to no bytes; cachedSize -1 marks
     * the size as not yet computed.
     */
    public Photo() {
        this.thumbnailAssetPosition = 0;
        this.displayPhotoAssetPosition = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Zero values are omitted because a parse that never sees the field leaves it at zero on a
        // new instance.
        if (this.thumbnailAssetPosition != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.thumbnailAssetPosition);
        }
        if (this.displayPhotoAssetPosition != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.displayPhotoAssetPosition);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.thumbnailAssetPosition != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.thumbnailAssetPosition);
        }
        // Must count exactly the bytes writeTo emits; for example, thumbnail 5 costs 2 bytes, one
        // tag byte plus one varint byte.
        return this.displayPhotoAssetPosition != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.displayPhotoAssetPosition) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                // Tag 0 means the input is exhausted; break leaves the switch and returns this.
                case 0:
                    break;
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0), and tag 16 is field 2 the
                // same way.
                case 8:
                    this.thumbnailAssetPosition = codedInputByteBufferNano.readRawVarint32();
                    continue;
                case 16:
                    this.displayPhotoAssetPosition = codedInputByteBufferNano.readRawVarint32();
                    continue;
                default:
                    // Other tags are kept so they can be written again; a false result stops
                    // parsing and returns what was read so far.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    } else {
                        continue;
                    }
            }
            return this;
        }
    }
}
