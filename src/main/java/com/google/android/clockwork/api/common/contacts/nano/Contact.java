/*
 * Nano protobuf form of a synced contact, with five scalar fields written, sized and read by field
 * number. writeTo and computeSerializedSize apply the same default-skipping tests in the same
 * field order, so the computed size matches the bytes written, and each adds the stored unknown
 * fields through the superclass. mergeFrom reads tags until it gets 0, overwriting a field each
 * time its tag appears again, and hands unrecognized tags to storeUnknownField so they are kept
 * for a later write.
 */
package com.google.android.clockwork.api.common.contacts.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * One synced contact, as the contact sync reads it from a data item's payload
 * (CalendarFilter.fromBytes). Written from its callers: field 1 is account, 2 sourceVersion,
 * 3 starred, 4 lastTimeContacted, 5 timesContacted. The data rows are not here yet.
 */
public final class Contact extends ExtendableMessageNano {
    public String account;
    public long lastTimeContacted;
    public long sourceVersion;
    public boolean starred;
    public int timesContacted;

    /**
     * Sets every field to its wire default; a cachedSize of -1 marks the size as not yet computed,
     * and a null unknownFieldData means no unknown fields are held.
     */
    public Contact() {
        this.account = "";
        this.sourceVersion = 0L;
        this.starred = false;
        this.lastTimeContacted = 0L;
        this.timesContacted = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Default values are not written, as in the other messages of this package.
        if (!this.account.equals("")) {
            output.writeString(1, this.account);
        }
        if (this.sourceVersion != 0L) {
            // int64 is written as a plain varint, so a negative sourceVersion takes the full ten
            // bytes.
            output.writeInt64(2, this.sourceVersion);
        }
        if (this.starred) {
            output.writeBool(3, this.starred);
        }
        if (this.lastTimeContacted != 0L) {
            output.writeInt64(4, this.lastTimeContacted);
        }
        if (this.timesContacted != 0) {
            output.writeInt32(5, this.timesContacted);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.account.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.account);
        }
        if (this.sourceVersion != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.sourceVersion);
        }
        if (this.starred) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.starred);
        }
        if (this.lastTimeContacted != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.lastTimeContacted);
        }
        if (this.timesContacted != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.timesContacted);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            // A tag is the field number times 8 plus the wire type: 10 is field 1,
            // length-delimited, and 16, 24, 32 and 40 are fields 2 to 5 as varints.
            switch (readTag) {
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
                    this.lastTimeContacted = input.readInt64();
                    break;
                case 40:
                    this.timesContacted = input.readInt32();
                    break;
                default:
                    // False means the tag ends the message here, so reading stops and what was
                    // read so far is returned.
                    if (!super.storeUnknownField(input, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
