// Stand-in for the vendor performance log message UidHealthProto (nano form): an app uid's battery health stats; the project reads none of its fields, so this stand-in names none and keeps every field as an unknown field.
// Fields are numbered in the order the lite form's presence bits give them.
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class UidHealthProto extends ExtendableMessageNano {


    public UidHealthProto() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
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
