// Stand-in for the vendor performance log message AndroidProcessStats (nano form): a snapshot of the app process: CPU time used, whether it is in the foreground, its thread count and its name.
// Fields are numbered in the order the project's capture code sets them.
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Writes only the non-null fields, as numbers 1 to 4, followed by any unknown fields it has kept,
 * and computeSerializedSize adds up sizes the same way. mergeFrom maps tags 8, 16, 24 and 34 back
 * onto the fields; each tag is the field number times 8 plus the wire type, so 34 = 4·8+2.
 */
public final class AndroidProcessStats extends ExtendableMessageNano {
    public Long processElapsedTimeMs = null;
    public Boolean isInForeground = null;
    public Integer threadCount = null;
    public String processName = null;

    public AndroidProcessStats() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.processElapsedTimeMs != null) {
            output.writeInt64(1, this.processElapsedTimeMs);
        }
        if (this.isInForeground != null) {
            output.writeBool(2, this.isInForeground);
        }
        if (this.threadCount != null) {
            output.writeInt32(3, this.threadCount);
        }
        if (this.processName != null) {
            output.writeString(4, this.processName);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.processElapsedTimeMs != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.processElapsedTimeMs);
        }
        if (this.isInForeground != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isInForeground);
        }
        if (this.threadCount != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.threadCount);
        }
        if (this.processName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.processName);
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
                    this.processElapsedTimeMs = input.readInt64();
                    break;
                case 16:
                    this.isInForeground = input.readBool();
                    break;
                case 24:
                    this.threadCount = input.readInt32();
                    break;
                case 34:
                    this.processName = input.readString();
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
