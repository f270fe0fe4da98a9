/*
 * Holds an organisation's name, place, contact, hours and account details as protobuf fields 1 to
 * 11, and serialises and parses them. Scalar and string fields are written only when their bit in
 * bitField0_ is set, and message fields only when they are non-null. Address, PhoneNumber,
 * TimeSchedule and Time are lite messages passed through LiteNanoBridge, while EmailAddress is
 * this package's nano message, written and merged directly. computeSerializedSize follows writeTo
 * field by field, and mergeFrom parses the same tags back.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.LiteNanoBridge;
import com.google.personalization.assist.annotate.api.Address;
import com.google.personalization.assist.annotate.api.PhoneNumber;
import com.google.personalization.assist.annotate.api.Time;
import com.google.personalization.assist.annotate.api.TimeSchedule;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class OrganizationAssistance extends ExtendableMessageNano {
    private EmailAddress emailAddress;
    private Address address = null;
    private PhoneNumber phoneNumber = null;
    private TimeSchedule operatingHours = null;
    private Time nextChange = null;
    /**
     * Presence bits: 1 businessName_, 2 latitudeE7_, 4 longitudeE7_, 8 isOpen_, 16 accountName_,
     * 32 accountNumber_; message fields use null for absence instead.
     */
    private int bitField0_ = 0;
    private String businessName_ = "";
    private int latitudeE7_ = 0;
    private int longitudeE7_ = 0;
    private boolean isOpen_ = false;
    private String accountName_ = "";
    private String accountNumber_ = "";

    public OrganizationAssistance() {
        this.emailAddress = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.businessName_);
        }
        Address address = this.address;
        if (address != null) {
            LiteNanoBridge.writeMessageLite(output, 2, address);
        }
        PhoneNumber phoneNumber = this.phoneNumber;
        if (phoneNumber != null) {
            LiteNanoBridge.writeMessageLite(output, 3, phoneNumber);
        }
        TimeSchedule timeSchedule = this.operatingHours;
        if (timeSchedule != null) {
            LiteNanoBridge.writeMessageLite(output, 4, timeSchedule);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Written as int32, so a negative coordinate takes ten bytes on the wire, which
            // computeInt32Size counts the same way.
            output.writeInt32(5, this.latitudeE7_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(6, this.longitudeE7_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeBool(7, this.isOpen_);
        }
        Time time = this.nextChange;
        if (time != null) {
            LiteNanoBridge.writeMessageLite(output, 8, time);
        }
        EmailAddress emailAddress = this.emailAddress;
        if (emailAddress != null) {
            // As a nano message, EmailAddress goes through writeMessage, which writes a length
            // prefix before the message's own bytes.
            output.writeMessage(9, emailAddress);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(10, this.accountName_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(11, this.accountNumber_);
        }
        // Unknown fields kept by mergeFrom are appended after every known field.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.businessName_);
        }
        Address address = this.address;
        if (address != null) {
            size += CodedOutputStream.computeMessageSize(2, address);
        }
        PhoneNumber phoneNumber = this.phoneNumber;
        if (phoneNumber != null) {
            size += CodedOutputStream.computeMessageSize(3, phoneNumber);
        }
        TimeSchedule timeSchedule = this.operatingHours;
        if (timeSchedule != null) {
            size += CodedOutputStream.computeMessageSize(4, timeSchedule);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.latitudeE7_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.longitudeE7_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Tag of field 7 (varint) plus one byte for the bool value.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(56) + 1;
        }
        Time time = this.nextChange;
        if (time != null) {
            size += CodedOutputStream.computeMessageSize(8, time);
        }
        EmailAddress emailAddress = this.emailAddress;
        if (emailAddress != null) {
            // Must match writeTo field for field, or a length prefix computed from this size will
            // disagree with the bytes actually written.
            size += CodedOutputByteBufferNano.computeMessageSize(9, emailAddress);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.accountName_);
        }
        return (this.bitField0_ & 32) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(11, this.accountNumber_) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case is field number times 8 plus wire type: 40, 48 and 56 are the varint
            // fields 5 to 7 (5*8+0=40), and the others are length-delimited (9*8+2=74).
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.businessName_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // A repeated tag for a lite sub-message replaces the earlier value, so the
                    // last occurrence wins.
                    this.address = (Address) LiteNanoBridge.readMessageLite(input, (Parser) Address.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 26:
                    this.phoneNumber = (PhoneNumber) LiteNanoBridge.readMessageLite(input, (Parser) PhoneNumber.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 34:
                    this.operatingHours = (TimeSchedule) LiteNanoBridge.readMessageLite(input, (Parser) TimeSchedule.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 40:
                    // The raw varint is narrowed to int, so a ten-byte negative int32 comes back
                    // as the same negative number.
                    this.latitudeE7_ = input.readRawVarint32();
                    this.bitField0_ |= 2;
                    break;
                case 48:
                    this.longitudeE7_ = input.readRawVarint32();
                    this.bitField0_ |= 4;
                    break;
                case 56:
                    this.isOpen_ = input.readBool();
                    this.bitField0_ |= 8;
                    break;
                case 66:
                    this.nextChange = (Time) LiteNanoBridge.readMessageLite(input, (Parser) Time.DEFAULT_INSTANCE.getParserForType());
                    break;
                case 74:
                    // Unlike the lite fields, a repeated email tag merges into the existing
                    // EmailAddress, so a later occurrence overwrites only the fields it carries.
                    if (this.emailAddress == null) {
                        this.emailAddress = new EmailAddress();
                    }
                    input.readMessage(this.emailAddress);
                    break;
                case 82:
                    this.accountName_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 90:
                    this.accountNumber_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                default:
                    // Unrecognised tags are stored for re-emission; a false result ends parsing
                    // and returns the message as merged so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
