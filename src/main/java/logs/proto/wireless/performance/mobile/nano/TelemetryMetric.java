/*
 * Pairs a nested TelemetryIdentifier with an optional int32 count and an int64 sum, serialized as
 * fields 1, 2 and 3. Null means absent for all three fields, and writeTo and computeSerializedSize
 * apply that test in the same order. While parsing, the identifier is created the first time it is
 * seen and later occurrences merge into it, whereas count and sum are replaced.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TelemetryMetric extends ExtendableMessageNano<TelemetryMetric> {
    private static volatile TelemetryMetric[] _emptyArray;
    public TelemetryIdentifier identifier = null;
    public Integer count = null;
    public Long sum = null;

    /**
     * Returns a single shared zero-length array, created lazily with a second check under the
     * library lock so that racing threads see one instance.
     */
    public static TelemetryMetric[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TelemetryMetric[0];
                }
            }
        }
        return _emptyArray;
    }

    public TelemetryMetric() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.identifier != null) {
            output.writeMessage(1, this.identifier);
        }
        if (this.count != null) {
            output.writeInt32(2, this.count.intValue());
        }
        if (this.sum != null) {
            output.writeInt64(3, this.sum.longValue());
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.identifier != null) {
            // computeMessageSize covers the tag, the length prefix and the identifier's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.identifier);
        }
        if (this.count != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count.intValue());
        }
        if (this.sum != null) {
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.sum.longValue());
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    // Reusing an existing identifier means a second field 1 merges into the first
                    // rather than replacing it.
                    if (this.identifier == null) {
                        this.identifier = new TelemetryIdentifier();
                    }
                    codedInputByteBufferNano.readMessage(this.identifier);
                    break;
                case 16:
                    this.count = Integer.valueOf(codedInputByteBufferNano.readRawVarint32());
                    break;
                case 24:
                    // Tag 24 is field 3 as a varint, read as 64 bits so that sums beyond the int
                    // range are kept.
                    this.sum = Long.valueOf(codedInputByteBufferNano.readRawVarint64());
                    break;
                default:
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
