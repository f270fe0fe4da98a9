/*
 * Protocol buffer nano message holding two optional nested messages, contact as field 1 and
 * snoozedUtil as field 2. Presence is simply non-null, so there is no bit field, and writeTo and
 * computeSerializedSize both skip a null field, which keeps the two in agreement. mergeFrom
 * creates each nested message on first sight and merges any later occurrence into the same
 * instance.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Copresence extends ExtendableMessageNano {
    private Copresence$Contact contact;
    private DateTime snoozedUtil;

    public Copresence() {
        this.contact = null;
        this.snoozedUtil = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Field 1 is written before field 2, and unknown fields kept by the base class follow
        // both.
        if (this.contact != null) {
            codedOutputByteBufferNano.writeMessage(1, this.contact);
        }
        if (this.snoozedUtil != null) {
            codedOutputByteBufferNano.writeMessage(2, this.snoozedUtil);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        // computeMessageSize covers the tag, the length prefix and the nested message's own size.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.contact != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.contact);
        }
        return this.snoozedUtil != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, this.snoozedUtil) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                // 10 and 18 are fields 1 and 2 with wire type 2, length-delimited.
                case 10:
                    if (this.contact == null) {
                        this.contact = new Copresence$Contact();
                    }
                    codedInputByteBufferNano.readMessage(this.contact);
                    continue;
                case 18:
                    if (this.snoozedUtil == null) {
                        this.snoozedUtil = new DateTime();
                    }
                    codedInputByteBufferNano.readMessage(this.snoozedUtil);
                    continue;
                default:
                    // Unknown tags are stored by the base class; a false return stops the loop and
                    // returns this.
                    if (super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        continue;
                    } else {
                        break;
                    }
            }
            return this;
        }
    }
}
