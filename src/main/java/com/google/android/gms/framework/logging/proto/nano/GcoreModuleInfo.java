/*
 * Holds a nano protobuf message with two optional fields, where null means absent: a string as
 * field 1 and an int32 as field 2. writeTo and computeSerializedSize skip null fields in the same
 * order and then add whatever the superclass holds, so the computed size matches the written
 * bytes. mergeFrom reads tags until the end of input or an unknown tag the superclass will not
 * store.
 */
package com.google.android.gms.framework.logging.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Info about Gcore modules.
 */
public final class GcoreModuleInfo extends ExtendableMessageNano {
    private String moduleId;
    private Integer moduleVersion;

    public GcoreModuleInfo() {
        this.moduleId = null;
        this.moduleVersion = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.moduleId != null) {
            output.writeString(1, this.moduleId);
        }
        if (this.moduleVersion != null) {
            output.writeInt32(2, this.moduleVersion.intValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.moduleId != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.moduleId);
        }
        if (this.moduleVersion != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.moduleVersion.intValue());
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // 10 is field 1 with the length-delimited wire type (1 << 3 | 2), and 16 is field
                // 2 as a varint (2 << 3 | 0).
                case 10:
                    this.moduleId = input.readString();
                    continue;
                case 16:
                    this.moduleVersion = Integer.valueOf(input.readRawVarint32());
                    continue;
                default:
                    // Unknown fields are kept so they are written back out; when the superclass
                    // declines one, parsing stops.
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    }
                    break;
            }
            // Reached on tag 0, the end of input, or when an unknown tag is not stored.
            return this;
        }
    }
}
