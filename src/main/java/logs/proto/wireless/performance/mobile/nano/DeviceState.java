/*
 * Records four optional flags as a protobuf-nano message, using fields 1 to 4 in declaration
 * order. A null Boolean means the field is absent and is not written, while false is written just
 * like true. computeSerializedSize mirrors writeTo byte for byte, and mergeFrom sets a flag for
 * each known tag until the input ends, storing other fields for the superclass to write back.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DeviceState extends ExtendableMessageNano {
    public Boolean screenOn = null;
    public Boolean charging = null;
    public Boolean wifiOn = null;
    public Boolean bluetoothOn = null;

    public DeviceState() {
        // -1 marks the size as not yet computed, so it is recalculated on the next size request.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Boolean screenOn = this.screenOn;
        if (screenOn != null) {
            output.writeBool(1, screenOn.booleanValue());
        }
        Boolean charging = this.charging;
        if (charging != null) {
            output.writeBool(2, charging.booleanValue());
        }
        Boolean wifiOn = this.wifiOn;
        if (wifiOn != null) {
            output.writeBool(3, wifiOn.booleanValue());
        }
        Boolean bluetoothOn = this.bluetoothOn;
        if (bluetoothOn != null) {
            output.writeBool(4, bluetoothOn.booleanValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Boolean screenOn = this.screenOn;
        if (screenOn != null) {
            screenOn.booleanValue();
            // A bool is one varint byte after a one-byte tag, so each set flag adds 2 bytes. For
            // example, screenOn false and charging true with the rest null give 4 bytes plus any
            // unknown fields.
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(8) + 1;
        }
        Boolean charging = this.charging;
        if (charging != null) {
            charging.booleanValue();
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(16) + 1;
        }
        Boolean wifiOn = this.wifiOn;
        if (wifiOn != null) {
            wifiOn.booleanValue();
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 1;
        }
        Boolean bluetoothOn = this.bluetoothOn;
        if (bluetoothOn == null) {
            return computeSerializedSize;
        }
        bluetoothOn.booleanValue();
        return computeSerializedSize + CodedOutputByteBufferNano.computeRawVarint32Size(32) + 1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag != 0) {
                // Tags 8, 16, 24 and 32 are fields 1 to 4 with the varint wire type; a repeated
                // tag overwrites the earlier value.
                if (readTag == 8) {
                    this.screenOn = Boolean.valueOf(input.readBool());
                } else if (readTag == 16) {
                    this.charging = Boolean.valueOf(input.readBool());
                } else if (readTag == 24) {
                    this.wifiOn = Boolean.valueOf(input.readBool());
                } else if (readTag != 32) {
                    // Any other tag is skipped and stored; a false return, such as at an end-group
                    // tag, ends the loop.
                    if (!super.storeUnknownField(input, readTag)) {
                        break;
                    }
                } else {
                    this.bluetoothOn = Boolean.valueOf(input.readBool());
                }
            } else {
                break;
            }
        }
        return this;
    }
}
