// Stand-in for the vendor performance log message ServiceHealthProto (nano form): one service's start and launch counts.
// Fields are numbered in the order the lite form's presence bits give them.
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Writes and sizes only the non-null fields, as fields 1 and 2 (varints) and 3 (a nested
 * HashedString), and then lets the base class add any unknown fields. mergeFrom reads until tag 0
 * or an end-group tag, and a second field 3 merges into the existing name.
 */
public final class ServiceHealthProto extends ExtendableMessageNano {
    public Integer startServiceCount = null;
    public Integer launchCount = null;
    public HashedString name = null;

    public ServiceHealthProto() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.startServiceCount != null) {
            output.writeInt32(1, this.startServiceCount);
        }
        if (this.launchCount != null) {
            output.writeInt32(2, this.launchCount);
        }
        if (this.name != null) {
            output.writeMessage(3, this.name);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.startServiceCount != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.startServiceCount);
        }
        if (this.launchCount != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.launchCount);
        }
        if (this.name != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.name);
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
                    this.startServiceCount = input.readInt32();
                    break;
                case 16:
                    this.launchCount = input.readInt32();
                    break;
                case 26:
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
