/*
 * Holds one protocol-buffer nano message with an int type, an optional nested Error and a repeated
 * list of Account messages, and converts it to and from wire format. writeTo and
 * computeSerializedSize skip the same fields under the same tests, so the reported size matches
 * the bytes written; type is left out whenever it equals its default of 1. mergeFrom reads tags
 * until the input ends or an unstorable field appears, and merges into the existing fields rather
 * than resetting them.
 */
package com.google.android.clockwork.accountsync.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Event extends ExtendableMessageNano {
    /**
     * Defaults to 1, and mergeFrom accepts only 1 through 6, so any other value read from the wire
     * is kept as unknown field data instead.
     */
    public int type = 1;
    public Error error = null;
    public Account[] accounts = Account.emptyArray();

    public Event() {
        unknownFieldData = null;
        // A cachedSize of -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (type != 1) {
            output.writeInt32(1, type);
        }
        if (error != null) {
            output.writeMessage(2, error);
        }
        // Null entries in the array are skipped here and in computeSerializedSize alike, so both
        // agree on what is sent.
        if (accounts != null && accounts.length > 0) {
            for (int i = 0; i < accounts.length; i++) {
                Account account = accounts[i];
                if (account != null) {
                    output.writeMessage(3, account);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (type != 1) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        if (error != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, error);
        }
        if (accounts != null && accounts.length > 0) {
            for (int i = 0; i < accounts.length; i++) {
                Account account = accounts[i];
                if (account != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, account);
                }
            }
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            switch (readTag) {
                case 0:
                    break;
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                case 8:
                    // The start position is saved so an out-of-range value can be rewound and
                    // stored whole as an unknown field.
                    int position = input.getPosition();
                    int value = input.readRawVarint32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            type = value;
                            continue;
                        default:
                            // Unknown enum value: keep it as an unknown field
                            input.rewindToPosition(position);
                            storeUnknownField(input, readTag);
                            continue;
                    }
                // Tag 18 is field 2, length-delimited (2 << 3 | 2); a repeated occurrence merges
                // into the existing Error instead of replacing it.
                case 18:
                    if (error == null) {
                        error = new Error();
                    }
                    input.readMessage(error);
                    continue;
                // Tag 26 is field 3, length-delimited; the helper counts the run of consecutive
                // tag-26 entries so the array grows once, e.g. 2 existing accounts plus 3 incoming
                // gives an array of 5 with slots 2 to 4 filled.
                case 26:
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int length = accounts == null ? 0 : accounts.length;
                    Account[] accounts = new Account[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.accounts, 0, accounts, 0, length);
                    }
                    // Each pass reads one account and then consumes the next tag 26; the last
                    // entry is read after the loop so no tag past the run is consumed, leaving it
                    // for the outer loop.
                    while (length < accounts.length - 1) {
                        accounts[length] = new Account();
                        input.readMessage(accounts[length]);
                        input.readTag();
                        length++;
                    }
                    accounts[length] = new Account();
                    input.readMessage(accounts[length]);
                    this.accounts = accounts;
                    continue;
                default:
                    // When the field cannot be kept, parsing stops and the message is returned as
                    // read so far.
                    if (!super.storeUnknownField(input, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
