/*
 * Holds an email string (field 1) and an optional lite ContactTag message (field 2), and converts
 * them to and from the protobuf wire format. writeTo and computeSerializedSize test the same
 * conditions, so the computed size matches the bytes written. mergeFrom reads the same tags back,
 * and the base class keeps unrecognised fields and re-emits them after the known ones.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.LiteNanoBridge;
import com.google.personalization.assist.annotate.api.ContactTag;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class EmailAddress extends ExtendableMessageNano {
    /**
     * Shared zero-length array that is created lazily; it is volatile so the double-checked
     * locking in emptyArray publishes it safely across threads.
     */
    private static volatile EmailAddress[] _emptyArray;
    private ContactTag contactTag;
    /**
     * Bit 1 records that emailAddress_ was read or set, so an explicit empty string is still
     * written, while an untouched default is not.
     */
    private int bitField0_ = 0;
    private String emailAddress_ = "";

    public static EmailAddress[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EmailAddress[0];
                }
            }
        }
        return _emptyArray;
    }

    public EmailAddress() {
        this.contactTag = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.emailAddress_);
        }
        ContactTag contactTag = this.contactTag;
        if (contactTag != null) {
            LiteNanoBridge.writeMessageLite(output, 2, contactTag);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.emailAddress_);
        }
        ContactTag contactTag = this.contactTag;
        return contactTag != null ? size + CodedOutputStream.computeMessageSize(2, contactTag) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is field number times 8 plus wire type: 10 is field 1 and 18 is field 2, both
            // length-delimited, and 0 marks the end of input.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // The parser comes from ContactTag's default instance for GET_PARSER_, and
                        // the parsed message replaces any earlier one instead of merging into it.
                        this.contactTag = (ContactTag) LiteNanoBridge.readMessageLite(input, (Parser) ContactTag.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.GET_PARSER_, null));
                    }
                } else {
                    this.emailAddress_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }
}
