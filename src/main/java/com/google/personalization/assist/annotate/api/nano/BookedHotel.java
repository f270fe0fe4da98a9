/*
 * Wraps one optional nested PhoneNumber as field 1 in the nano wire format. Presence is the
 * reference being non-null, so writeTo and computeSerializedSize include it only then, followed by
 * any unknown fields the base class kept. mergeFrom creates the PhoneNumber on first sight of tag
 * 10.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A booked hotel with the hotel's phone number.
 */
public final class BookedHotel extends ExtendableMessageNano {

    /**
     * Null means absent. A non-null but empty PhoneNumber is still written as a zero-length field
     * 1.
     */
    private PhoneNumber phoneNumber = null;

    public BookedHotel() {
        super();
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (phoneNumber != null) {
            output.writeMessage(1, phoneNumber);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int _size_ = super.computeSerializedSize();
        if (phoneNumber != null) {
            final int phoneNumberSize = CodedOutputByteBufferNano.computeMessageSize(1, phoneNumber);
            _size_ += phoneNumberSize;
        }
        return _size_;
    }

    @SuppressWarnings("ProtoBufferExtension")
    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;
                // A PhoneNumber is created only once. A repeated field 1 merges into the existing
                // one instead of replacing it.
                case 10:
                    if (phoneNumber == null) {
                        phoneNumber = new PhoneNumber();
                    }
                    input.readMessage(phoneNumber);
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
