// Stand-in for the vendor nano message StackTrace (one sampled stack of a CPU usage metric). The project reads none of its fields,
// so the schema names none: every field it is given is kept as an unknown field and written back.
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class StackTrace extends ExtendableMessageNano {

    public StackTrace() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 ends the input; storeUnknownField returns false on an end-group tag.
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    private static volatile StackTrace[] emptyArray;

    /** A shared zero-length array. */
    public static StackTrace[] emptyArray() {
        if (emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new StackTrace[0];
                }
            }
        }
        return emptyArray;
    }
}
