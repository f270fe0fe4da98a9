/*
 * Parses a message that has no known fields: mergeFrom passes every tag to the base class, which
 * keeps it as unknown data or an extension, and the inherited writer emits it again.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * A place holder message. All the stats would be free form extensions.
 *
 */
public final class IosProcessStats extends ExtendableMessageNano {

    public IosProcessStats() {
        cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Parsing stops at end of input (tag 0) or when the base class reports false.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
