// Stand-in for the vendor performance log message Counter (nano form): a named count.
// Fields are numbered in the order the lite form's presence bits give them.
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Encodes count as field 1 and the HashedString name as embedded field 2. mergeFrom reads tag 18
 * into the existing name when one is already set, so a name field that appears more than once
 * merges into a single message.
 */
public final class Counter extends ExtendableMessageNano {
    public Integer count = null;
    public HashedString name = null;

    public Counter() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.count != null) {
            output.writeInt32(1, this.count);
        }
        if (this.name != null) {
            output.writeMessage(2, this.name);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.count != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
        }
        if (this.name != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.name);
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
                    this.count = input.readInt32();
                    break;
                case 18:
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
