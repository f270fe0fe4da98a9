/*
 * Holds a time of day as three optional int32 fields, hour, minute and second, and converts it to
 * and from protobuf nano wire format. mergeFrom sets a presence bit for each field it reads.
 * writeTo and computeSerializedSize test those bits, so only fields seen while parsing are written
 * back, followed by any unknown fields the superclass kept.
 */
package com.google.android.wearable.libraries.reminders.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Reminders$DueDate$Time extends ExtendableMessageNano {
    /**
     * Bit 1 marks hour, bit 2 minute and bit 4 second as present.
     */
    private int bitField0_ = 0;
    public int hour_ = 0;
    public int minute_ = 0;
    public int second_ = 0;

    public Reminders$DueDate$Time() {
        // No unknown fields are stored yet, and a cachedSize of -1 means the serialized size has
        // not been computed.
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.hour_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.minute_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.second_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.hour_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.minute_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.second_);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are the field number shifted left three bits plus the wire type, so 8, 16 and
            // 24 are fields 1, 2 and 3 as varints. Tag 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.hour_ = input.readRawVarint32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.minute_ = input.readRawVarint32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.second_ = input.readRawVarint32();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unrecognized tags are skipped into the unknown field store; a false result
                    // ends parsing of this message.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
