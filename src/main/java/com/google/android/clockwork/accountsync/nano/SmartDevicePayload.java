/*
 * Wraps a single bytes field (field 1) in a protocol-buffer nano message and converts it to and
 * from wire format. An empty array is the default and is not written, and computeSerializedSize
 * applies the same test so its size matches what writeTo emits. mergeFrom replaces data with each
 * field-1 value it reads and keeps other fields as unknown data.
 */
package com.google.android.clockwork.accountsync.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

import java.util.Arrays;

public final class SmartDevicePayload extends ExtendableMessageNano {
    public byte[] data = WireFormatNano.EMPTY_BYTES;

    public SmartDevicePayload() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Arrays.equals compares contents, so any zero-length array counts as empty, not just the
        // shared EMPTY_BYTES instance.
        if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, data);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        return !Arrays.equals(data, WireFormatNano.EMPTY_BYTES)
                ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(1, data)
                : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            switch (readTag) {
                case 0:
                    break;
                // Tag 10 is field 1, length-delimited (1 << 3 | 2); a later occurrence overwrites
                // an earlier one.
                case 10:
                    this.data = input.readBytes();
                    continue;
                default:
                    if (!super.storeUnknownField(input, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
