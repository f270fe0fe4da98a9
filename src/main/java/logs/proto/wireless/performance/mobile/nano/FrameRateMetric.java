/*
 * Nano protobuf message for a frame-rate sample: an average rate as a 32-bit float and two int32
 * durations, each optional through a null boxed value. The write and size methods walk the same
 * fields in number order and add the superclass's stored fields. mergeFrom maps wire tags back
 * onto the fields.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class FrameRateMetric extends ExtendableMessageNano {
    private Float averageFramesPerSecond = null;
    private Integer maxFrameRenderTimeMs = null;
    private Integer durationMs = null;

    public FrameRateMetric() {
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.averageFramesPerSecond != null) {
            output.writeFloat(1, this.averageFramesPerSecond.floatValue());
        }
        if (this.maxFrameRenderTimeMs != null) {
            output.writeInt32(2, this.maxFrameRenderTimeMs);
        }
        if (this.durationMs != null) {
            output.writeInt32(3, this.durationMs.intValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.averageFramesPerSecond != null) {
            // One tag byte plus four bytes of float, 5 in total, matching writeFloat.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(8) + 4;
        }
        if (this.maxFrameRenderTimeMs != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.maxFrameRenderTimeMs);
        }
        if (this.durationMs != null) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.durationMs.intValue());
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
                // 13 is field 1 with the 32-bit fixed wire type; the little-endian bits are
                // reinterpreted as a float.
                case 13:
                    this.averageFramesPerSecond = Float.valueOf(Float.intBitsToFloat(input.readRawLittleEndian32()));
                    continue;
                // 16 and 24 are fields 2 and 3 as varints. A negative value that writeInt32 sent
                // as a ten-byte varint reads back as the same int.
                case 16:
                    this.maxFrameRenderTimeMs = input.readRawVarint32();
                    continue;
                case 24:
                    this.durationMs = input.readRawVarint32();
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
