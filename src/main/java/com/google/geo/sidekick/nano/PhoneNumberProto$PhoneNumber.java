/*
 * Holds a single optional string (field 1) and reads and writes it in protocol buffer wire format,
 * emitting it only when its presence bit is set. emptyArray hands out one shared zero-length
 * array, created on first use, for containers that start with no entries. Unknown tags read by
 * mergeFrom are kept by the superclass and written back after field 1.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PhoneNumberProto$PhoneNumber extends ExtendableMessageNano {
    /**
     * volatile makes the array stored inside the lock visible to threads that read it outside the
     * lock in emptyArray.
     */
    private static volatile PhoneNumberProto$PhoneNumber[] _emptyArray;
    // Presence bit for the optional value field.
    private int bitField0_;
    private String value_;

    public static PhoneNumberProto$PhoneNumber[] emptyArray() {
        // Checked once without the lock for the common case, then again under the shared lock so
        // only one array is ever stored.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PhoneNumberProto$PhoneNumber[0];
                }
            }
        }
        return _emptyArray;
    }

    public PhoneNumberProto$PhoneNumber() {
        this.bitField0_ = 0;
        this.value_ = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.value_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must test the same bit as writeTo so a containing message's length prefix matches the
        // bytes written.
        return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(1, this.value_) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 is end of input; tag 10 is field 1 as a length-delimited string.
                case 0:
                    break;
                case 10:
                    this.value_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
