/*
 * Declares a message with no fields of its own. mergeFrom keeps every tag it reads as an unknown
 * field, and serialization is left to the inherited methods, so parsed data is carried through for
 * them to write back.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class PidHealthProto extends ExtendableMessageNano<PidHealthProto> {
    private static volatile PidHealthProto[] _emptyArray;

    /**
     * Lazily creates one shared zero-length array, checking again under the library's lock so that
     * concurrent callers all get the same instance.
     */
    public static PidHealthProto[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PidHealthProto[0];
                }
            }
        }
        return _emptyArray;
    }

    public PidHealthProto() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
