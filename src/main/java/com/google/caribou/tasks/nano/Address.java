/*
 * Protocol buffer nano message holding eight optional address strings. Each field has a presence
 * bit in bitField0_, which mergeFrom sets whenever it reads that field. writeTo and
 * computeSerializedSize test the same bits, so a field is serialized only while its bit is set,
 * even if its value is an empty string. Unknown fields kept by the base class are written after
 * the known ones.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Address extends ExtendableMessageNano {
    /**
     * Presence bits: 1 country, 2 locality, 4 region, 8 streetAddress, 16 streetNumber, 32
     * streetName, 64 postalCode, 128 name. They do not follow field-number order, since
     * postalCode, field 5, uses 64.
     */
    private int bitField0_;
    private String country_;
    private String locality_;
    private String name_;
    private String postalCode_;
    private String region_;
    private String streetAddress_;
    private String streetName_;
    private String streetNumber_;

    public Address() {
        this.bitField0_ = 0;
        this.country_ = "";
        this.locality_ = "";
        this.region_ = "";
        this.streetAddress_ = "";
        this.streetNumber_ = "";
        this.streetName_ = "";
        this.postalCode_ = "";
        this.name_ = "";
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in ascending field-number order, 1 through 8. That is why the
        // postalCode check on bit 64 comes before the streetNumber check on bit 16.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.country_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.locality_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.region_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeString(4, this.streetAddress_);
        }
        if ((this.bitField0_ & 64) != 0) {
            codedOutputByteBufferNano.writeString(5, this.postalCode_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.writeString(6, this.streetNumber_);
        }
        if ((this.bitField0_ & 32) != 0) {
            codedOutputByteBufferNano.writeString(7, this.streetName_);
        }
        if ((this.bitField0_ & 128) != 0) {
            codedOutputByteBufferNano.writeString(8, this.name_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    protected final int computeSerializedSize() {
        // This must test exactly the same bits as writeTo, or the computed size would disagree
        // with the bytes written. It starts from the base-class size, which covers stored unknown
        // fields.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.country_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.locality_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.region_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.streetAddress_);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.postalCode_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.streetNumber_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.streetName_);
        }
        return (this.bitField0_ & 128) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(8, this.name_) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // readTag returns 0 at the end of input, which breaks out of the switch and returns
            // this.
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    break;
                // Each tag is the field number times 8 plus wire type 2 for length-delimited data:
                // 10 is field 1, 18 is field 2, and so on up to 66 for field 8.
                case 10:
                    this.country_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    this.locality_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    this.region_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                    continue;
                case 34:
                    this.streetAddress_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 8;
                    continue;
                case 42:
                    // Field 5 sets bit 64, matching the mapping writeTo uses rather than the
                    // field's position in the message.
                    this.postalCode_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 64;
                    continue;
                case 50:
                    this.streetNumber_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 16;
                    continue;
                case 58:
                    this.streetName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 32;
                    continue;
                case 66:
                    this.name_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 128;
                    continue;
                default:
                    // Unrecognised tags are handed to the base class to keep. When it returns
                    // false, parsing stops and the partly filled message is returned.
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
