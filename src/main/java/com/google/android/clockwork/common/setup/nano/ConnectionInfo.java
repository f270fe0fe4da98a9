/*
 * Nano protobuf wrapper whose only field is an optional CellularInfo message, field 1. A null
 * cellInfo writes nothing and adds nothing to the size. Parsing creates the CellularInfo on first
 * sight of tag 10 and merges later occurrences into it, and other tags are kept as unknown fields.
 */
package com.google.android.clockwork.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class ConnectionInfo extends ExtendableMessageNano {
    public CellularInfo cellInfo;

    public ConnectionInfo() {
        this.cellInfo = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.cellInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, this.cellInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // computeMessageSize counts the tag, the length prefix and the nested message's own size.
        return this.cellInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, this.cellInfo) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    // The CellularInfo is created only once, so repeated field 1 entries merge
                    // field by field into the same object.
                    if (this.cellInfo == null) {
                        this.cellInfo = new CellularInfo();
                    }
                    // readMessage reads the length prefix and limits CellularInfo.mergeFrom to
                    // that many bytes.
                    codedInputByteBufferNano.readMessage(this.cellInfo);
                    continue;
                default:
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
