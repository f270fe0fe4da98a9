/*
 * Holds two optional URL strings for a flight, email_url (field 1) and check_in_url (field 2), in
 * the nano wire format. mergeFrom sets a presence bit for each string it reads. writeTo and
 * computeSerializedSize use those bits to decide what to emit, then add unknown fields from the
 * base class.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A booked flight with its email and check-in URLs.
 */
public final class BookedFlight extends ExtendableMessageNano {

    /**
     * Bit 0x01 marks email_url and 0x02 marks check_in_url. Only the parser sets them.
     */
    private int bitField0_ = 0;

    /**
     * The email URL for the flight.
     *
     * <code>optional string email_url = 1;</code>
     */
    private String emailUrl_ = "";
    /**
     * The URL to check in for the flight.
     *
     * <code>optional string check_in_url = 2;</code>
     */
    private String checkInUrl_ = "";

    /**
     * A cachedSize of -1 marks the size as not yet computed.
     */
    public BookedFlight() {
        super();
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, emailUrl_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, checkInUrl_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Must count exactly the bytes writeTo produces, because the result becomes the length
        // prefix when this message is nested.
        int _size_ = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            final int emailUrlSize = CodedOutputByteBufferNano.computeStringSize(1, emailUrl_);
            _size_ += emailUrlSize;
        }
        if ((bitField0_ & 0x00000002) != 0) {
            final int checkInUrlSize = CodedOutputByteBufferNano.computeStringSize(2, checkInUrl_);
            _size_ += checkInUrlSize;
        }
        return _size_;
    }

    @SuppressWarnings("ProtoBufferExtension")
    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        // Tag 10 is field 1 and 18 is field 2. A repeated field overwrites the earlier value, and
        // tag 0 ends the loop.
        while (true) {
            final int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;
                case 10:
                    emailUrl_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    checkInUrl_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                default:
                    // Other tags are kept as unknown fields; a false result ends parsing with what
                    // was read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
