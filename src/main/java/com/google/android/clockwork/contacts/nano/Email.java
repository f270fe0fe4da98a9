/*
 * Serializes and parses one Email in the protocol buffer nano wire format. writeTo and
 * computeSerializedSize skip the same default fields: a type of 0 and a null or empty label or
 * address. mergeFrom reads tags until its input ends, and a later occurrence of a field overwrites
 * an earlier one.
 */
package com.google.android.clockwork.contacts.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A contact's email address, as one DataRow carries it. Field numbers follow the order of the
 * fields here (the originals are not in the tree); a field left at its default is not written, so
 * it reads back as the default.
 */
public final class Email extends ExtendableMessageNano {
    public int type = 0;
    public String label = "";
    /**
     * Null is treated the same as the empty string: neither is written, and both read back as "".
     */
    public String address = "";

    public Email() {
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.label != null && !this.label.equals("")) {
            output.writeString(2, this.label);
        }
        if (this.address != null && !this.address.equals("")) {
            output.writeString(3, this.address);
        }
        super.writeTo(output);
    }

    /**
     * Uses exactly writeTo's conditions, because a parent message writes this size as the email's
     * length prefix.
     */
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.label != null && !this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }
        if (this.address != null && !this.address.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.address);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint; 18 and 26 are fields 2 and 3, length-delimited; 0 ends
            // the input.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.type = input.readInt32();
                    break;
                case 18:
                    this.label = input.readString();
                    break;
                case 26:
                    this.address = input.readString();
                    break;
                default:
                    // Unrecognized fields are kept and reading continues; a false return ends
                    // reading.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
