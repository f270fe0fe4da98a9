/*
 * Serializes and parses one StructuredName, made of six string fields, in the protocol buffer nano
 * wire format. writeTo and computeSerializedSize both skip a field whose string is null or empty,
 * and they must stay in step. mergeFrom reads tags until its input ends, and a later occurrence of
 * a field overwrites the earlier value.
 */
package com.google.android.clockwork.contacts.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A contact's structured name, as one DataRow carries it. Field numbers follow the order of the
 * fields here (the originals are not in the tree); a field left at its default is not written, so
 * it reads back as the default.
 */
public final class StructuredName extends ExtendableMessageNano {
    /**
     * Every field starts as "", so a newly built or newly parsed name that lacks a field reads it
     * as empty, never null; only direct assignment can make a field null.
     */
    public String displayName = "";
    public String firstName = "";
    public String middleName = "";
    public String lastName = "";
    public String prefix = "";
    public String suffix = "";

    public StructuredName() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order, 1 for displayName through 6 for suffix, before any
        // unknown fields kept from parsing.
        if (this.displayName != null && !this.displayName.equals("")) {
            output.writeString(1, this.displayName);
        }
        if (this.firstName != null && !this.firstName.equals("")) {
            output.writeString(2, this.firstName);
        }
        if (this.middleName != null && !this.middleName.equals("")) {
            output.writeString(3, this.middleName);
        }
        if (this.lastName != null && !this.lastName.equals("")) {
            output.writeString(4, this.lastName);
        }
        if (this.prefix != null && !this.prefix.equals("")) {
            output.writeString(5, this.prefix);
        }
        if (this.suffix != null && !this.suffix.equals("")) {
            output.writeString(6, this.suffix);
        }
        // Writes the unknown fields that mergeFrom stored, so they survive a parse and rewrite.
        super.writeTo(output);
    }

    /**
     * Applies the same six checks as writeTo; a parent DataRow writes this size as the name's
     * length prefix, so the two must agree.
     */
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.displayName != null && !this.displayName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.displayName);
        }
        if (this.firstName != null && !this.firstName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.firstName);
        }
        if (this.middleName != null && !this.middleName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.middleName);
        }
        if (this.lastName != null && !this.lastName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.lastName);
        }
        if (this.prefix != null && !this.prefix.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.prefix);
        }
        if (this.suffix != null && !this.suffix.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.suffix);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Every field here is a length-delimited string, so its tag is the field number times
            // 8 plus 2: 10 for field 1 up to 50 for field 6; 0 ends the input.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.displayName = input.readString();
                    break;
                case 18:
                    this.firstName = input.readString();
                    break;
                case 26:
                    this.middleName = input.readString();
                    break;
                case 34:
                    this.lastName = input.readString();
                    break;
                case 42:
                    this.prefix = input.readString();
                    break;
                case 50:
                    this.suffix = input.readString();
                    break;
                default:
                    // An unrecognized field is kept and reading continues; a false return stops
                    // reading and returns the name as parsed so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
