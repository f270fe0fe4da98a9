/*
 * Holds one CPU profiling record as a protobuf-nano message and converts it to and from the wire
 * format. Each field is a nullable box or reference, and null means the field is absent. writeTo
 * emits only non-null fields in ascending field number, then lets the superclass append any stored
 * unknown or extension fields. computeSerializedSize must count exactly the bytes writeTo emits,
 * because an enclosing message writes that count as this message's length prefix. mergeFrom reads
 * tags until the input ends, overwriting scalars and merging into an existing deviceMetadata.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class CpuProfilingMetric extends ExtendableMessageNano {
    /**
     * Field 1, length-delimited: one tag byte, a varint length, then the raw bytes.
     */
    public byte[] traceBlob = null;
    public DeviceMetadata deviceMetadata = null;
    public Double samplesPerEpoch = null;
    public Integer sampleDurationScheduled = null;
    public Integer sampleDurationActual = null;
    public Integer sampleFrequency = null;
    public Integer sampleBufferSize = null;

    public CpuProfilingMetric() {
        // -1 marks the size as not yet computed, so the superclass recomputes it on first request
        // instead of trusting a stale value.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        byte[] traceBlob = this.traceBlob;
        if (traceBlob != null) {
            output.writeBytes(1, traceBlob);
        }
        DeviceMetadata deviceMetadata = this.deviceMetadata;
        if (deviceMetadata != null) {
            output.writeMessage(2, deviceMetadata);
        }
        Double samplesPerEpoch = this.samplesPerEpoch;
        if (samplesPerEpoch != null) {
            output.writeDouble(3, samplesPerEpoch.doubleValue());
        }
        Integer sampleDurationScheduled = this.sampleDurationScheduled;
        if (sampleDurationScheduled != null) {
            output.writeInt32(4, sampleDurationScheduled.intValue());
        }
        Integer sampleDurationActual = this.sampleDurationActual;
        if (sampleDurationActual != null) {
            output.writeInt32(5, sampleDurationActual.intValue());
        }
        Integer sampleFrequency = this.sampleFrequency;
        if (sampleFrequency != null) {
            output.writeInt32(6, sampleFrequency.intValue());
        }
        Integer sampleBufferSize = this.sampleBufferSize;
        if (sampleBufferSize != null) {
            output.writeInt32(7, sampleBufferSize.intValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        byte[] traceBlob = this.traceBlob;
        if (traceBlob != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(1, traceBlob);
        }
        DeviceMetadata deviceMetadata = this.deviceMetadata;
        if (deviceMetadata != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, deviceMetadata);
        }
        Double samplesPerEpoch = this.samplesPerEpoch;
        if (samplesPerEpoch != null) {
            samplesPerEpoch.doubleValue();
            // A double is always 8 fixed bytes after a one-byte tag, so a set samplesPerEpoch adds
            // 9 bytes whatever its value; the doubleValue call only unboxes.
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 8;
        }
        Integer sampleDurationScheduled = this.sampleDurationScheduled;
        if (sampleDurationScheduled != null) {
            // An int32 varint takes 1 byte below 128 and 2 bytes up to 16383, so 100 costs tag 1 +
            // value 1 = 2 bytes and 1000 costs 3. Negative values are sign-extended and take 10
            // value bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, sampleDurationScheduled.intValue());
        }
        Integer sampleDurationActual = this.sampleDurationActual;
        if (sampleDurationActual != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, sampleDurationActual.intValue());
        }
        Integer sampleFrequency = this.sampleFrequency;
        if (sampleFrequency != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, sampleFrequency.intValue());
        }
        Integer sampleBufferSize = this.sampleBufferSize;
        return sampleBufferSize != null ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(7, sampleBufferSize.intValue()) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            switch (readTag) {
                case 0:
                    return this;
                // A tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 18
                // is field 2 length-delimited, 25 is field 3 fixed 64-bit, and 32 through 56 are
                // fields 4 to 7 as varints.
                case 10:
                    this.traceBlob = input.readBytes();
                    break;
                case 18:
                    // Reusing an existing deviceMetadata merges a later occurrence of field 2 into
                    // it rather than replacing it, following protobuf merge rules.
                    if (this.deviceMetadata == null) {
                        this.deviceMetadata = new DeviceMetadata();
                    }
                    input.readMessage(this.deviceMetadata);
                    break;
                case 25:
                    // The eight little-endian bytes are reinterpreted as IEEE-754 bits, the
                    // inverse of writeDouble.
                    this.samplesPerEpoch = Double.valueOf(Double.longBitsToDouble(input.readRawLittleEndian64()));
                    break;
                case 32:
                    this.sampleDurationScheduled = Integer.valueOf(input.readRawVarint32());
                    break;
                case 40:
                    this.sampleDurationActual = Integer.valueOf(input.readRawVarint32());
                    break;
                case 48:
                    this.sampleFrequency = Integer.valueOf(input.readRawVarint32());
                    break;
                case 56:
                    this.sampleBufferSize = Integer.valueOf(input.readRawVarint32());
                    break;
                default:
                    // Unrecognised tags are skipped and kept so that super.writeTo emits them
                    // again; a false return, as for an end-group tag, stops parsing early.
                    if (!super.storeUnknownField(input, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
