/*
 * Serializes and parses one Contact in the protocol buffer nano wire format. writeTo and
 * computeSerializedSize check the fields in the same order with the same skip conditions.
 * mergeFrom reads tags until the input ends, overwriting scalar fields and appending each DataRow
 * to dataRows. Unknown fields are stored by ExtendableMessageNano and written again after the
 * known ones.
 */
package com.google.android.clockwork.contacts.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One contact as the phone sends it in a data item, with its data rows. Field numbers follow the
 * order of the fields here (the originals are not in the tree); a field left at its default is not
 * written, so it reads back as the default.
 */
public final class Contact extends ExtendableMessageNano {
    public String account = "";
    public long sourceVersion = 0L;
    public boolean starred = false;
    public int timesContacted = 0;
    public long lastTimeContacted = 0L;
    public boolean frequent = false;
    /**
     * Starts as an empty array rather than null, so mergeFrom can grow it and writeTo can loop
     * with no special case; null is still tolerated by both.
     */
    public DataRow[] dataRows = new DataRow[0];

    public Contact() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.account != null && !this.account.equals("")) {
            output.writeString(1, this.account);
        }
        if (this.sourceVersion != 0L) {
            output.writeInt64(2, this.sourceVersion);
        }
        // False is the default, so only true is written; frequent is handled the same way.
        if (this.starred) {
            output.writeBool(3, this.starred);
        }
        if (this.timesContacted != 0) {
            output.writeInt32(4, this.timesContacted);
        }
        if (this.lastTimeContacted != 0L) {
            output.writeInt64(5, this.lastTimeContacted);
        }
        if (this.frequent) {
            output.writeBool(6, this.frequent);
        }
        // A null array writes nothing and null entries are skipped, so they do not survive a round
        // trip.
        if (this.dataRows != null) {
            for (DataRow element : this.dataRows) {
                if (element != null) {
                    output.writeMessage(7, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Must apply exactly the conditions writeTo uses, because a parent message writes this size as
     * the length prefix before calling writeTo, and any mismatch corrupts the bytes that follow.
     */
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.account != null && !this.account.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.account);
        }
        if (this.sourceVersion != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.sourceVersion);
        }
        if (this.starred) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.starred);
        }
        if (this.timesContacted != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.timesContacted);
        }
        if (this.lastTimeContacted != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.lastTimeContacted);
        }
        if (this.frequent) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.frequent);
        }
        if (this.dataRows != null) {
            for (DataRow element : this.dataRows) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                }
            }
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus the wire type: 10 is field 1
            // length-delimited, 16 is field 2 varint, 58 is field 7 length-delimited; 0 means the
            // input has ended.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.account = input.readString();
                    break;
                case 16:
                    this.sourceVersion = input.readInt64();
                    break;
                case 24:
                    this.starred = input.readBool();
                    break;
                case 32:
                    this.timesContacted = input.readInt32();
                    break;
                case 40:
                    this.lastTimeContacted = input.readInt64();
                    break;
                case 48:
                    this.frequent = input.readBool();
                    break;
                case 58: {
                    // A run of repeated entries is read into one grown array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    // Appending after the rows already held means a second, separate run of field
                    // 7 adds to the first instead of replacing it; for example, 2 rows held and a
                    // run of 3 give an array of 5, filled at indexes 2 to 4.
                    int start = this.dataRows == null ? 0 : this.dataRows.length;
                    DataRow[] newArray = new DataRow[start + arrayLength];
                    if (start != 0) {
                        System.arraycopy(this.dataRows, 0, newArray, 0, start);
                    }
                    int j = start;
                    // All but the last entry are read here, each followed by readTag to consume
                    // the tag of the next counted tag-58 entry.
                    for (; j < newArray.length - 1; j++) {
                        newArray[j] = new DataRow();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    // The last entry is read without a following readTag, so the outer loop's
                    // readTag sees the next field's tag.
                    newArray[j] = new DataRow();
                    input.readMessage(newArray[j]);
                    this.dataRows = newArray;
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
}
