/*
 * Defines a nano protobuf message holding two int asset positions for a contact photo.
 * Serialization skips zero values, and computeSerializedSize follows the same skip rules as
 * writeTo so the cached size matches the written bytes. mergeFrom decodes the two varint fields
 * and passes any other tag to the extendable base class.
 */
package com.google.android.clockwork.contacts.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class Photo extends ExtendableMessageNano {
    public int thumbnailAssetPosition = 0;
    public int displayPhotoAssetPosition = 0;

    public Photo() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * A position of 0 is never written, so after a round trip it cannot be told apart from an
     * unset field.
     */
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.thumbnailAssetPosition != 0) {
            output.writeInt32(1, this.thumbnailAssetPosition);
        }
        if (this.displayPhotoAssetPosition != 0) {
            output.writeInt32(2, this.displayPhotoAssetPosition);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.thumbnailAssetPosition != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.thumbnailAssetPosition);
        }
        if (this.displayPhotoAssetPosition != 0) {
            // The final field returns early with its size added, which gives the same total as
            // falling through.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.displayPhotoAssetPosition);
        }
        return size;
    }

    /**
     * Tag 8 is field 1 and tag 16 is field 2 (2<<3|0), both varints; tag 0 means end of input.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.thumbnailAssetPosition = input.readRawVarint32();
                    break;
                case 16:
                    this.displayPhotoAssetPosition = input.readRawVarint32();
                    break;
                default:
                    // An unknown tag that the base class declines to store ends parsing early.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
