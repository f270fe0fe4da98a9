/*
 * Nano message carrying one optional enum field, a system list id, which is accepted only in the
 * range 1 to 18. The value is written and counted only when bit 1 of bitField0_ is set, and that
 * happens only when a valid value is parsed here; out-of-range input is kept as unknown field data
 * instead.
 */
package com.google.caribou.tasks.service.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TaskList extends ExtendableMessageNano {
    private int bitField0_ = 0;
    /**
     * Defaults to 16, but the default is never serialized, because writeTo skips the field while
     * bit 1 is clear.
     */
    private int systemListId_ = 16;


    public TaskList() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.systemListId_);
        }

        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.systemListId_);
        }
        return size;
    }

    /**
     * Returns the concrete type so that mergeFrom can delegate to it; unrecognized tags and
     * rejected enum values both end up in unknownFieldData.
     */
    private final TaskList mergeFromNano(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The position is taken after the tag so that a rejected value can be re-read.
                    // Example: value 19 fails the range check, the stream rewinds to the varint,
                    // and storeUnknownField records tag 8 with 19 as an unknown field, leaving
                    // systemListId_ and its bit unchanged.
                    int position = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        if (value > 0 && value <= 18) {
                            this.systemListId_ = value;
                            this.bitField0_ |= 1;
                            break;
                        } else {
                            throw new IllegalArgumentException(new StringBuilder(44).append(value).append(" is not a valid enum SystemListId").toString());
                        }
                    } catch (IllegalArgumentException e) {
                        // Out-of-range enum values are kept as unknown field data
                        input.rewindToPosition(position);
                        storeUnknownField(input, tag);
                        break;
                    }
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFromNano(input);
    }
}
