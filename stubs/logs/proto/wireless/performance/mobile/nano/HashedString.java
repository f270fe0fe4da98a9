// Stand-in for the vendor performance log message HashedString (nano form): a name sent either as its hash or as the plain text.
// Fields are numbered in the order the lite form's presence bits give them.
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class HashedString extends ExtendableMessageNano {
    public Long hash = null;
    public String unhashedName = null;

    public HashedString() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.hash != null) {
            output.writeInt64(1, this.hash);
        }
        if (this.unhashedName != null) {
            output.writeString(2, this.unhashedName);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.hash != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.hash);
        }
        if (this.unhashedName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.unhashedName);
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
                    this.hash = input.readInt64();
                    break;
                case 18:
                    this.unhashedName = input.readString();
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
