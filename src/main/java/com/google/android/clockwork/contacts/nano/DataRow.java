/*
 * Serializes and parses one DataRow in the protocol buffer nano wire format: three numeric fields,
 * then six optional nested messages where null means absent. writeTo and computeSerializedSize
 * check fields in the same order with the same conditions. mergeFrom reads tags until its input
 * ends, overwriting numbers and merging nested messages.
 */
package com.google.android.clockwork.contacts.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * One data row of a contact: its type number picks which of the row messages is set. Field numbers
 * follow the order of the fields here (the originals are not in the tree); a field left at its
 * default is not written, so it reads back as the default.
 */
public final class DataRow extends ExtendableMessageNano {
    /**
     * Nothing here checks type against which row message is non-null; writeTo writes every
     * non-null one.
     */
    public int type = 0;
    public long sourceId = 0L;
    public long sourceVersion = 0L;
    /**
     * Each row message stays null until set or read; mergeFrom creates it when its tag first
     * appears.
     */
    public StructuredName name = null;
    public Email email = null;
    public Phone phone = null;
    public Nickname nickname = null;
    public Chat chat = null;
    public Photo photo = null;

    public DataRow() {
        this.unknownFieldData = null;
        // -1 marks the serialized size as not computed yet, so the first getSerializedSize
        // computes it.
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.sourceId != 0L) {
            output.writeInt64(2, this.sourceId);
        }
        if (this.sourceVersion != 0L) {
            output.writeInt64(3, this.sourceVersion);
        }
        // Nested messages are written length-delimited with their serialized size as the prefix,
        // so their own writeTo and computeSerializedSize must agree.
        if (this.name != null) {
            output.writeMessage(4, this.name);
        }
        if (this.email != null) {
            output.writeMessage(5, this.email);
        }
        if (this.phone != null) {
            output.writeMessage(6, this.phone);
        }
        if (this.nickname != null) {
            output.writeMessage(7, this.nickname);
        }
        if (this.chat != null) {
            output.writeMessage(8, this.chat);
        }
        if (this.photo != null) {
            output.writeMessage(9, this.photo);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo condition for condition; a field added to one without the other makes the
     * length prefix a parent writes for this row wrong.
     */
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.sourceId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.sourceId);
        }
        if (this.sourceVersion != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.sourceVersion);
        }
        if (this.name != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.name);
        }
        if (this.email != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.email);
        }
        if (this.phone != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.phone);
        }
        if (this.nickname != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.nickname);
        }
        if (this.chat != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.chat);
        }
        if (this.photo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.photo);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are the field number times 8 plus the wire type: 8, 16 and 24 are varint fields
            // 1 to 3, and 34 through 74 in steps of 8 are length-delimited fields 4 to 9.
            switch (tag) {
                case 0:
                    // A tag of 0 means the input, or this row's length-delimited slice of it, has
                    // ended.
                    return this;
                case 8:
                    this.type = input.readInt32();
                    break;
                case 16:
                    this.sourceId = input.readInt64();
                    break;
                case 24:
                    this.sourceVersion = input.readInt64();
                    break;
                case 34:
                    // A repeated occurrence of field 4 merges into the existing name rather than
                    // replacing it, so fields missing from the second occurrence keep their
                    // earlier values; the other row messages below behave the same.
                    if (this.name == null) {
                        this.name = new StructuredName();
                    }
                    input.readMessage(this.name);
                    break;
                case 42:
                    if (this.email == null) {
                        this.email = new Email();
                    }
                    input.readMessage(this.email);
                    break;
                case 50:
                    if (this.phone == null) {
                        this.phone = new Phone();
                    }
                    input.readMessage(this.phone);
                    break;
                case 58:
                    if (this.nickname == null) {
                        this.nickname = new Nickname();
                    }
                    input.readMessage(this.nickname);
                    break;
                case 66:
                    if (this.chat == null) {
                        this.chat = new Chat();
                    }
                    input.readMessage(this.chat);
                    break;
                case 74:
                    if (this.photo == null) {
                        this.photo = new Photo();
                    }
                    input.readMessage(this.photo);
                    break;
                default:
                    // An unrecognized tag is kept by ExtendableMessageNano and reading continues;
                    // a false return stops reading and returns the row as parsed so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
