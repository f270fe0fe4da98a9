/*
 * Nano protobuf message with an optional boolean flag and an optional unsigned 32-bit id, each
 * skipped when null. The size and write methods follow the same order and end with the
 * superclass's stored fields.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class GcsExtension extends ExtendableMessageNano {
    private Boolean isVpnModeBridge = null;
    private Integer bondingSpecId = null;

    public GcsExtension() {
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isVpnModeBridge != null) {
            output.writeBool(1, this.isVpnModeBridge.booleanValue());
        }
        if (this.bondingSpecId != null) {
            // Written as uint32, so a negative int is encoded from its unsigned bit pattern in
            // five bytes rather than ten.
            output.writeUInt32(2, this.bondingSpecId.intValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isVpnModeBridge != null) {
            // One tag byte plus one bool byte.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(8) + 1;
        }
        if (this.bondingSpecId != null) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.bondingSpecId.intValue());
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // 8 and 16 are fields 1 and 2 as varints. Unrecognised tags go to the superclass,
                // and tag 0 or a false return ends parsing.
                case 8:
                    this.isVpnModeBridge = Boolean.valueOf(input.readBool());
                    continue;
                case 16:
                    // readRawVarint32 returns the same 32 bits that writeUInt32 produced, so
                    // values above Integer.MAX_VALUE come back negative.
                    this.bondingSpecId = Integer.valueOf(input.readRawVarint32());
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        continue;
                    }
            }
            return this;
        }
    }
}
