/*
 * Holds a book's entity ID (field 1) and author (field 2) as optional strings in the nano wire
 * format. mergeFrom records each string it reads with a presence bit. writeTo and
 * computeSerializedSize output only the marked strings, followed by unknown fields kept by the
 * base class.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * An entity that contains information about a book.
 */
public final class Book extends ExtendableMessageNano {

    /**
     * Bit 0x01 marks mid and 0x02 marks author. A clear bit means the field is omitted even if its
     * string is non-empty.
     */
    private int bitField0_ = 0;

    /**
     * Entity ID of the book.
     *
     * <code>optional string mid = 1;</code>
     */
    private String mid_ = "";
    /**
     * Author of the book.
     *
     * <code>optional string author = 2;</code>
     */
    private String author_ = "";

    /**
     * A cachedSize of -1 forces the first size query to compute the size.
     */
    public Book() {
        super();
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, mid_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, author_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int _size_ = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            final int midSize = CodedOutputByteBufferNano.computeStringSize(1, mid_);
            _size_ += midSize;
        }
        if ((bitField0_ & 0x00000002) != 0) {
            final int authorSize = CodedOutputByteBufferNano.computeStringSize(2, author_);
            _size_ += authorSize;
        }
        return _size_;
    }

    @SuppressWarnings("ProtoBufferExtension")
    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        // Tags 10 and 18 are fields 1 and 2 as length-delimited strings. A later occurrence
        // replaces the earlier value, and tag 0 signals end of input.
        while (true) {
            final int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;
                case 10:
                    mid_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    author_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                default:
                    // Other tags are stored as unknown fields; a false result stops parsing early.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
