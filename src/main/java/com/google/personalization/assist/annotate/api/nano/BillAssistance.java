/*
 * Holds the details of a bill: six optional strings plus an optional nested Time for the due date.
 * mergeFrom sets a bit in bitField0_ for each string it reads and creates the Time on first sight
 * of field 2. writeTo and computeSerializedSize apply the same bit and null tests in field-number
 * order, then append unknown fields from the base class. The two must agree, since the size is the
 * length prefix when this message is nested.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class BillAssistance extends ExtendableMessageNano {

    /**
     * Presence bits for the strings only: 0x01 name, 0x02 amount_due, 0x04 pay_url, 0x08 pay_text,
     * 0x10 email_url, 0x20 email_text. The due date has no bit.
     */
    private int bitField0_ = 0;

    /**
     * <code>optional string name = 1;</code>
     */
    private String name_ = "";
    /**
     * Date the bill is due.
     *
     * <code>due_date = 2;</code>
     */
    private Time dueDate = null;
    /**
     * Amount due.
     *
     * <code>optional string amount_due = 3;</code>
     */
    private String amountDue_ = "";
    /**
     * URL to pay the bill.
     *
     * <code>optional string pay_url = 4;</code>
     */
    private String payUrl_ = "";
    /**
     * Text associated with the pay URL.
     *
     * <code>optional string pay_text = 5;</code>
     */
    private String payText_ = "";
    /**
     * Email URL.
     *
     * <code>optional string email_url = 6;</code>
     */
    private String emailUrl_ = "";
    /**
     * Text associated with the email URL.
     *
     * <code>optional string email_text = 7;</code>
     */
    private String emailText_ = "";

    /**
     * Begins with no unknown fields and a size still to be computed (-1).
     */
    public BillAssistance() {
        super();
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, name_);
        }
        // The due date counts as present whenever the reference is non-null, even if the Time
        // inside is empty. It is written as field 2 between name and amount_due.
        if (dueDate != null) {
            output.writeMessage(2, dueDate);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(3, amountDue_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(4, payUrl_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(5, payText_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(6, emailUrl_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(7, emailText_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Adds the tag, length and bytes of every present field to the unknown-field size. Each
        // branch must match its counterpart in writeTo.
        int _size_ = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            final int nameSize = CodedOutputByteBufferNano.computeStringSize(1, name_);
            _size_ += nameSize;
        }
        if (dueDate != null) {
            final int dueDateSize = CodedOutputByteBufferNano.computeMessageSize(2, dueDate);
            _size_ += dueDateSize;
        }
        if ((bitField0_ & 0x00000002) != 0) {
            final int amountDueSize = CodedOutputByteBufferNano.computeStringSize(3, amountDue_);
            _size_ += amountDueSize;
        }
        if ((bitField0_ & 0x00000004) != 0) {
            final int payUrlSize = CodedOutputByteBufferNano.computeStringSize(4, payUrl_);
            _size_ += payUrlSize;
        }
        if ((bitField0_ & 0x00000008) != 0) {
            final int payTextSize = CodedOutputByteBufferNano.computeStringSize(5, payText_);
            _size_ += payTextSize;
        }
        if ((bitField0_ & 0x00000010) != 0) {
            final int emailUrlSize = CodedOutputByteBufferNano.computeStringSize(6, emailUrl_);
            _size_ += emailUrlSize;
        }
        if ((bitField0_ & 0x00000020) != 0) {
            final int emailTextSize = CodedOutputByteBufferNano.computeStringSize(7, emailText_);
            _size_ += emailTextSize;
        }
        return _size_;
    }

    @SuppressWarnings("ProtoBufferExtension")
    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        // Reads until readTag returns 0. Tags are field number times 8 plus 2, so 10 through 58
        // cover fields 1 through 7. Repeated strings overwrite earlier ones.
        while (true) {
            final int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;
                case 10:
                    name_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                // A Time is created only once. Later occurrences of field 2 merge into it rather
                // than replace it.
                case 18:
                    if (dueDate == null) {
                        dueDate = new Time();
                    }
                    input.readMessage(dueDate);
                    break;
                case 26:
                    amountDue_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                case 34:
                    payUrl_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                case 42:
                    payText_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                case 50:
                    emailUrl_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                case 58:
                    emailText_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                default:
                    // Unknown tags are kept for re-serialization; a false result ends parsing with
                    // the fields read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
