// Stand-in for the vendor performance log message ProcessHealthProto (nano form): one process's CPU times, starts, crashes, ANRs and foreground time.
// Fields are numbered in the order the lite form's presence bits give them.
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Encodes the six times and counts as int64 fields 1 to 6 and the name as message field 7, each
 * only when it is non-null. mergeFrom maps tags 8 to 48, in steps of 8 (varints), and tag 58
 * (7·8+2, length-delimited) back onto the fields. A name field that appears more than once merges
 * into the existing name.
 */
public final class ProcessHealthProto extends ExtendableMessageNano {
    public Long userTimeMs = null;
    public Long systemTimeMs = null;
    public Long startsCount = null;
    public Long crashesCount = null;
    public Long anrCount = null;
    public Long foregroundMs = null;
    public HashedString name = null;

    public ProcessHealthProto() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userTimeMs != null) {
            output.writeInt64(1, this.userTimeMs);
        }
        if (this.systemTimeMs != null) {
            output.writeInt64(2, this.systemTimeMs);
        }
        if (this.startsCount != null) {
            output.writeInt64(3, this.startsCount);
        }
        if (this.crashesCount != null) {
            output.writeInt64(4, this.crashesCount);
        }
        if (this.anrCount != null) {
            output.writeInt64(5, this.anrCount);
        }
        if (this.foregroundMs != null) {
            output.writeInt64(6, this.foregroundMs);
        }
        if (this.name != null) {
            output.writeMessage(7, this.name);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userTimeMs != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userTimeMs);
        }
        if (this.systemTimeMs != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.systemTimeMs);
        }
        if (this.startsCount != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.startsCount);
        }
        if (this.crashesCount != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.crashesCount);
        }
        if (this.anrCount != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.anrCount);
        }
        if (this.foregroundMs != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.foregroundMs);
        }
        if (this.name != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.name);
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
                    this.userTimeMs = input.readInt64();
                    break;
                case 16:
                    this.systemTimeMs = input.readInt64();
                    break;
                case 24:
                    this.startsCount = input.readInt64();
                    break;
                case 32:
                    this.crashesCount = input.readInt64();
                    break;
                case 40:
                    this.anrCount = input.readInt64();
                    break;
                case 48:
                    this.foregroundMs = input.readInt64();
                    break;
                case 58:
                    if (this.name == null) {
                        this.name = new HashedString();
                    }
                    input.readMessage(this.name);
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
