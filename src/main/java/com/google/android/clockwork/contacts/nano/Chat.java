package com.google.android.clockwork.contacts.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A contact's chat account, as one DataRow carries it; mimeType names the chat app's row type.
 * Field numbers follow the order of the fields here (the originals are not in the tree); a field
 * left at its default is not written, so it reads back as the default.
 */
public final class Chat extends ExtendableMessageNano {
    public String mimeType = "";
    public String userId = "";
    public String label = "";

    public Chat() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.mimeType != null && !this.mimeType.equals("")) {
            output.writeString(1, this.mimeType);
        }
        if (this.userId != null && !this.userId.equals("")) {
            output.writeString(2, this.userId);
        }
        if (this.label != null && !this.label.equals("")) {
            output.writeString(3, this.label);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mimeType != null && !this.mimeType.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.mimeType);
        }
        if (this.userId != null && !this.userId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userId);
        }
        if (this.label != null && !this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.mimeType = input.readString();
                    break;
                case 18:
                    this.userId = input.readString();
                    break;
                case 26:
                    this.label = input.readString();
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
