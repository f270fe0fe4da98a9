// Stand-in for the vendor performance log message Span (nano form): one timed span of a trace (its id, parent, name, start, duration, thread and kind).
// Fields are numbered in the order the project's tracing code sets them.
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Writes and sizes only the non-null fields, as fields 1 to 7 in declaration order, and then lets
 * the base class add any unknown fields. Field 2 is a string and the rest are varints, so
 * mergeFrom expects tags 8, 18, 24, 32, 40, 48 and 56. It reads until tag 0 or an end-group tag,
 * and a later copy of a field replaces the earlier one.
 */
public final class Span extends ExtendableMessageNano {
    public Long id = null;
    public String name = null;
    public Long startTimeMs = null;
    public Long durationMs = null;
    public Long parentId = null;
    public Long threadId = null;
    public Integer spanType = null;

    public Span() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != null) {
            output.writeInt64(1, this.id);
        }
        if (this.name != null) {
            output.writeString(2, this.name);
        }
        if (this.startTimeMs != null) {
            output.writeInt64(3, this.startTimeMs);
        }
        if (this.durationMs != null) {
            output.writeInt64(4, this.durationMs);
        }
        if (this.parentId != null) {
            output.writeInt64(5, this.parentId);
        }
        if (this.threadId != null) {
            output.writeInt64(6, this.threadId);
        }
        if (this.spanType != null) {
            output.writeInt32(7, this.spanType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (this.name != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.startTimeMs != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.startTimeMs);
        }
        if (this.durationMs != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.durationMs);
        }
        if (this.parentId != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.parentId);
        }
        if (this.threadId != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.threadId);
        }
        if (this.spanType != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.spanType);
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
                    this.id = input.readInt64();
                    break;
                case 18:
                    this.name = input.readString();
                    break;
                case 24:
                    this.startTimeMs = input.readInt64();
                    break;
                case 32:
                    this.durationMs = input.readInt64();
                    break;
                case 40:
                    this.parentId = input.readInt64();
                    break;
                case 48:
                    this.threadId = input.readInt64();
                    break;
                case 56:
                    this.spanType = input.readInt32();
                    break;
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
