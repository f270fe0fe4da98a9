/*
 * Holds an entity reduced to two optional strings, name (field 1) and mid (field 2), in the nano
 * protocol buffer wire format. mergeFrom reads them and sets a presence bit for each. writeTo and
 * computeSerializedSize emit only the marked strings and then any unknown fields the base class
 * kept.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A special proto only with name and mid.
 */
public final class AssociatedEntity extends ExtendableMessageNano {

    /**
     * Bit 0x01 marks name and 0x02 marks mid. Only mergeFrom sets them.
     */
    private int bitField0_ = 0;

    /**
     * <code>optional string name = 1;</code>
     */
    private String name_ = "";
    /**
     * <code>optional string mid = 2;</code>
     */
    private String mid_ = "";

    /**
     * cachedSize -1 means the serialized size has not been computed yet.
     */
    public AssociatedEntity() {
        super();
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, name_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, mid_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int _size_ = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            final int nameSize = CodedOutputByteBufferNano.computeStringSize(1, name_);
            _size_ += nameSize;
        }
        if ((bitField0_ & 0x00000002) != 0) {
            final int midSize = CodedOutputByteBufferNano.computeStringSize(2, mid_);
            _size_ += midSize;
        }
        return _size_;
    }

    @SuppressWarnings("ProtoBufferExtension")
    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        // Tag 10 is field 1 and 18 is field 2, both length-delimited. A repeated field overwrites
        // the earlier value, and a tag of 0 means the input has ended.
        while (true) {
            final int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;
                case 10:
                    name_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    mid_ = input.readString();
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
