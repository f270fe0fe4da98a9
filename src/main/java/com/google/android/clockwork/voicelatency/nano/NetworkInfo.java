/*
 * Protocol buffer nano message with three int fields describing network connectivity, carried
 * inside Event as field 7. Serialization skips zero fields, with computeSerializedSize mirroring
 * writeTo. mergeFrom range-checks only state, keeping values outside 0 to 5 as unknown field data.
 */
package com.google.android.clockwork.voicelatency.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Network connectivity information.
 */
public final class NetworkInfo extends ExtendableMessageNano {

    /** State of the network. */
    public int state;
    /** Type of the network connection. */
    public int type;
    /** Subtype of the network connection. */
    public int subtype;

    /**
     * Zero for every field matches what writeTo omits, so a default instance writes only unknown
     * fields; cachedSize -1 means the size is not yet computed.
     */
    public NetworkInfo() {
        state = 0;
        type = 0;
        subtype = 0;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (state != 0) {
            output.writeInt32(1, state);
        }
        if (type != 0) {
            output.writeInt32(2, type);
        }
        if (subtype != 0) {
            output.writeInt32(3, subtype);
        }
        super.writeTo(output);
    }

    /**
     * Must add exactly the fields writeTo writes; for example, state = 3 alone gives two bytes,
     * tag 8 then value 3.
     */
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (state != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, state);
        }
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, type);
        }
        if (subtype != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, subtype);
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
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // The position is saved before the varint so a state such as 6 can be rewound and
                // stored whole as unknown data, leaving state at its previous value.
                case 8:
                    int startPos = input.getPosition();
                    int stateValue = input.readRawVarint32();
                    switch (stateValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            state = stateValue;
                            continue;
                        default:
                            input.rewindToPosition(startPos);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                // type (tag 16) and subtype (tag 24) accept any varint with no range check.
                case 16:
                    type = input.readRawVarint32();
                    break;
                case 24:
                    subtype = input.readRawVarint32();
                    break;
            }
        }
    }
}
