/*
 * Holds wind direction and speed as protobuf varint fields 1 and 2. Each is omitted from the wire
 * when zero, and when parsed the last occurrence overwrites earlier ones.
 */
package com.google.wireless.android.clockwork.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class WeatherProtos$WindCondition extends ExtendableMessageNano {
    /**
     * Private with no accessor in this class, so only parsing sets it and writeTo copies it back
     * out.
     */
    private int direction = 0;
    public int speedMph = 0;

    public WeatherProtos$WindCondition() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.direction != 0) {
            output.writeInt32(1, this.direction);
        }
        if (this.speedMph != 0) {
            output.writeInt32(2, this.speedMph);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.direction != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.direction);
        }
        // The size check mirrors writeTo: a zero speed adds nothing, otherwise it adds the tag
        // byte plus the varint for the value.
        if (this.speedMph == 0) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeInt32Size(2, this.speedMph);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which case 0 turns into a return of this message.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    this.direction = input.readRawVarint32();
                    continue;
                case 16:
                    this.speedMph = input.readRawVarint32();
                    continue;
                default:
                    // Unknown tags are stored and re-emitted by super.writeTo; a false return ends
                    // the parse.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
