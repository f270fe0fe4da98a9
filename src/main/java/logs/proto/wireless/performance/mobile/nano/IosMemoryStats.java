/*
 * Holds three optional int32 memory readings, two in kilobytes and one in megabytes, and reads and
 * writes them in protobuf wire format, using null for absent. Tags 8, 16 and 24 map to fields 1 to
 * 3. A repeated tag overwrites the earlier value, and any other tag is left to the base class to
 * keep as unknown data.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IosMemoryStats extends ExtendableMessageNano {

    /**
     * Memory used by program in kilobytes.
     *
     */
    private Integer usedKb = null;

    /**
     * Free memory in kilobytes.
     *
     */
    private Integer freeKb = null;

    /**
     * Total memory in megabytes.
     *
     */
    private Integer totalMemoryMb = null;

    public IosMemoryStats() {
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only non-null readings are written; zero is written like any other value.
        if (usedKb != null) {
            output.writeInt32(1, usedKb.intValue());
        }
        if (freeKb != null) {
            output.writeInt32(2, freeKb.intValue());
        }
        if (totalMemoryMb != null) {
            output.writeInt32(3, totalMemoryMb.intValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class size so that kept unknown fields count, matching
        // super.writeTo at the end of writeTo.
        int size = super.computeSerializedSize();
        if (usedKb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, usedKb.intValue());
        }
        if (freeKb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, freeKb.intValue());
        }
        if (totalMemoryMb != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, totalMemoryMb.intValue());
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    usedKb = Integer.valueOf(input.readRawVarint32());
                    break;
                case 16:
                    freeKb = Integer.valueOf(input.readRawVarint32());
                    break;
                case 24:
                    totalMemoryMb = Integer.valueOf(input.readRawVarint32());
                    break;
                default:
                    // Parsing stops when the base class reports false; tag 0 above ends it at end
                    // of input.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
