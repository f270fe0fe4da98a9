/*
 * Wraps an optional CellularInfo as field 1 of a protobuf nano message and keeps every other field
 * as unknown data.
 */
package com.google.android.clockwork.api.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ConnectionInfo extends ExtendableMessageNano {
    public CellularInfo cellInfo = null;

    public ConnectionInfo() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.cellInfo != null) {
            // A non-null CellularInfo is written even when all its fields hold defaults. This
            // produces an empty length-delimited entry, which still parses back as a non-null
            // object.
            output.writeMessage(1, this.cellInfo);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.cellInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.cellInfo);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing instance is reused, so a repeated field 1 merges into it. Fields
                    // present in the later entry overwrite the earlier values, and the rest stay
                    // as they were.
                    if (this.cellInfo == null) {
                        this.cellInfo = new CellularInfo();
                    }
                    input.readMessage(this.cellInfo);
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
