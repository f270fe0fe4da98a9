// Stand-in for the vendor performance log message PrimesTrace (nano form): a trace: its id and its spans.
// Fields are numbered in the order the project's tracing code sets them.
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Writes traceId as field 1 and each non-null span as field 2. mergeFrom appends each span read
 * under tag 18 to a copy of the array that is one element longer, so spans keep their input order.
 */
public final class PrimesTrace extends ExtendableMessageNano {
    public Long traceId = null;
    public Span[] spans = new Span[0];

    public PrimesTrace() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.traceId != null) {
            output.writeInt64(1, this.traceId);
        }
        if (this.spans != null) {
            for (Span element : this.spans) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.traceId != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.traceId);
        }
        if (this.spans != null) {
            for (Span element : this.spans) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.traceId = input.readInt64();
                    break;
                case 18: {
                    Span element = new Span();
                    input.readMessage(element);
                    int length = this.spans == null ? 0 : this.spans.length;
                    Span[] grown = new Span[length + 1];
                    if (length > 0) {
                        System.arraycopy(this.spans, 0, grown, 0, length);
                    }
                    grown[length] = element;
                    this.spans = grown;
                    break;
                }
                default:
                    // storeUnknownField returns false on an end-group tag, which ends this message.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
