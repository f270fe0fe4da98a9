/*
 * Pairs two nested DeviceState messages with an optional float as a protobuf-nano message. writeTo
 * emits the non-null fields in order 1 to 3, followed by unknown fields from the superclass, and
 * computeSerializedSize counts the same bytes. mergeFrom reads tags until the input ends and
 * merges into sub-messages that already exist.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DeviceMetadata extends ExtendableMessageNano {
    public DeviceState beforeState = null;
    public DeviceState afterState = null;
    /**
     * Null means absent; when set, it is written as field 3, a fixed 32-bit float.
     */
    public Float batteryDropPercent = null;

    public DeviceMetadata() {
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        DeviceState beforeState = this.beforeState;
        if (beforeState != null) {
            output.writeMessage(1, beforeState);
        }
        DeviceState afterState = this.afterState;
        if (afterState != null) {
            output.writeMessage(2, afterState);
        }
        Float batteryDropPercent = this.batteryDropPercent;
        if (batteryDropPercent != null) {
            output.writeFloat(3, batteryDropPercent.floatValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        DeviceState beforeState = this.beforeState;
        if (beforeState != null) {
            // Each nested state costs a tag byte, a varint length and its own serialized size, so
            // this total is correct only while DeviceState.computeSerializedSize matches its
            // writeTo.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, beforeState);
        }
        DeviceState afterState = this.afterState;
        if (afterState != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, afterState);
        }
        Float batteryDropPercent = this.batteryDropPercent;
        if (batteryDropPercent == null) {
            return computeSerializedSize;
        }
        batteryDropPercent.floatValue();
        // One tag byte plus four fixed bytes, so a set batteryDropPercent always adds 5 bytes;
        // floatValue only unboxes.
        return computeSerializedSize + CodedOutputByteBufferNano.computeRawVarint32Size(24) + 4;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 29) {
                            if (!super.storeUnknownField(input, readTag)) {
                                break;
                            }
                        } else {
                            // Tag 29 is field 3 with wire type 5 (fixed 32-bit); the four
                            // little-endian bytes are reinterpreted as float bits.
                            this.batteryDropPercent = Float.valueOf(Float.intBitsToFloat(input.readRawLittleEndian32()));
                        }
                    } else {
                        // A second occurrence of field 2 merges into the existing afterState
                        // instead of replacing it; beforeState below works the same way.
                        if (this.afterState == null) {
                            this.afterState = new DeviceState();
                        }
                        input.readMessage(this.afterState);
                    }
                } else {
                    if (this.beforeState == null) {
                        this.beforeState = new DeviceState();
                    }
                    input.readMessage(this.beforeState);
                }
            } else {
                break;
            }
        }
        return this;
    }
}
