/*
 * Holds an optional postal address made of eight string fields and converts it to and from the
 * nano protocol buffer wire format. mergeFrom reads tagged fields and marks each one it reads in
 * bitField0_. computeSerializedSize and writeTo both test those same bits. They emit only the
 * marked strings, in field-number order, and then the unknown fields kept by the base class.
 * Sizing and writing must stay in step, because the computed size becomes the length prefix when
 * an Address is nested in another message.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Address extends ExtendableMessageNano {

    /**
     * Holds one presence bit per string field. Only mergeFrom sets a bit, when it reads that
     * field, and nothing here clears one. The bits do not follow field numbers: 0x10 is
     * street_number (6), 0x20 is street_name (7), 0x40 is postal_code (5) and 0x80 is name (8).
     */
    private int bitField0_ = 0;

    /**
     * Country name.
     * <p>
     * Optional.
     *
     * <code>optional string country = 1;</code>
     */
    private String country_ = "";
    /**
     * City name.
     * <p>
     * Optional.
     *
     * <code>optional string locality = 2;</code>
     */
    private String locality_ = "";
    /**
     * Region name.
     * <p>
     * Optional.
     *
     * <code>optional string region = 3;</code>
     */
    private String region_ = "";
    /**
     * Street address.
     * <p>
     * Optional.
     *
     * <code>optional string street_address = 4;</code>
     */
    private String streetAddress_ = "";
    /**
     * Street number.
     * <p>
     * Optional.
     *
     * <code>optional string street_number = 6;</code>
     */
    private String streetNumber_ = "";
    /**
     * Street name.
     * <p>
     * Optional.
     *
     * <code>optional string street_name = 7;</code>
     */
    private String streetName_ = "";
    /**
     * Postal/ZIP code.
     * <p>
     * Optional.
     *
     * <code>optional string postal_code = 5;</code>
     */
    private String postalCode_ = "";
    /**
     * The place name as described by this address.
     * <p>
     * Optional.
     *
     * <code>optional string name = 8;</code>
     */
    private String name_ = "";

    /**
     * Starts with no unknown fields and a cachedSize of -1. The -1 marks the serialized size as
     * not yet known, so the first size query runs computeSerializedSize.
     */
    public Address() {
        super();
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field number, so postal_code (bit 0x40) goes out fifth,
        // ahead of street_number (bit 0x10). A string whose bit is clear is skipped even if it
        // holds text.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, country_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, locality_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, region_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, streetAddress_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(5, postalCode_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(6, streetNumber_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(7, streetName_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(8, name_);
        }
        // Unknown fields stored while parsing are appended after the known ones, so they survive a
        // read-then-write round trip.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base size, which covers stored unknown fields. It then adds each marked
        // string with its tag and length prefix. Any branch changed here must be changed in
        // writeTo too.
        int _size_ = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            final int countSize = CodedOutputByteBufferNano.computeStringSize(1, country_);
            _size_ += countSize;
        }
        if ((bitField0_ & 0x00000002) != 0) {
            final int localitySize = CodedOutputByteBufferNano.computeStringSize(2, locality_);
            _size_ += localitySize;
        }
        if ((bitField0_ & 0x00000004) != 0) {
            final int regionSize = CodedOutputByteBufferNano.computeStringSize(3, region_);
            _size_ += regionSize;
        }
        if ((bitField0_ & 0x00000008) != 0) {
            final int streetAddressSize = CodedOutputByteBufferNano.computeStringSize(4, streetAddress_);
            _size_ += streetAddressSize;
        }
        if ((bitField0_ & 0x00000040) != 0) {
            final int postalCodeSize = CodedOutputByteBufferNano.computeStringSize(5, postalCode_);
            _size_ += postalCodeSize;
        }
        if ((bitField0_ & 0x00000010) != 0) {
            final int streetNumberSize = CodedOutputByteBufferNano.computeStringSize(6, streetNumber_);
            _size_ += streetNumberSize;
        }
        if ((bitField0_ & 0x00000020) != 0) {
            final int streetNameSize = CodedOutputByteBufferNano.computeStringSize(7, streetName_);
            _size_ += streetNameSize;
        }
        if ((bitField0_ & 0x00000080) != 0) {
            final int nameSize = CodedOutputByteBufferNano.computeStringSize(8, name_);
            _size_ += nameSize;
        }
        return _size_;
    }

    @SuppressWarnings("ProtoBufferExtension")
    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        // Reads tags until the input ends. A string tag is the field number times 8 plus wire type
        // 2, so 10 is field 1 and 66 is field 8. If a field appears twice, the later value
        // overwrites the earlier one.
        while (true) {
            final int tag = input.readTag();

            switch (tag) {
                // readTag yields 0 once the input is exhausted, which finishes the merge.
                case 0:
                    return this;
                case 10:
                    country_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    locality_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                case 26:
                    region_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                case 34:
                    streetAddress_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                // Tag 42 is field 5, postal_code, and it sets bit 0x40 rather than 0x10.
                case 42:
                    postalCode_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                case 50:
                    streetNumber_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                case 58:
                    streetName_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                case 66:
                    name_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                default:
                    // Any other tag is kept by the base class as an unknown field. A false result
                    // ends parsing and returns the message as read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
