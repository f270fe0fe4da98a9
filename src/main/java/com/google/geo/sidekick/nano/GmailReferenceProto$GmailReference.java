/*
 * Encodes a mail reference with ten optional fields: strings for fields 1 to 4, 6, 7 and 9, a
 * boolean for field 5, an enum-valued int for field 8, and a fixed 64-bit thread id for field 10.
 * Each field owns one bit of bitField0_, doubling in field order from 1 for field 1 up to 512 for
 * field 10. mergeFromInternal sets these bits, and writeTo and computeSerializedSize emit only
 * flagged fields, in field-number order. Field 8 accepts only 0, 1 or 2. Any other number is kept
 * as raw unknown data, which the superclass writes back.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class GmailReferenceProto$GmailReference extends ExtendableMessageNano {
    private long threadId_ = 0;
    private String secondaryLabelText_ = "";
    private String emailIdentifier_ = "";
    private String language_ = "";
    /**
     * Field n is flagged by 1 << (n - 1); for example, 16 flags forwardingDetected_ (field 5) and
     * 512 flags threadId_ (field 10).
     */
    private int bitField0_ = 0;
    private boolean forwardingDetected_ = false;
    /**
     * Parsing only ever stores 0, 1 or 2 here, because other wire values are diverted to unknown
     * data.
     */
    private int source_ = 0;
    private String senderEmailAddress_ = "";
    private String senderDisplayName_ = "";
    private String primaryLabelText_ = "";
    private String emailUrl_ = "";

    public GmailReferenceProto$GmailReference() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.emailIdentifier_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.senderEmailAddress_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.emailUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeString(4, this.senderDisplayName_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // Written as a one-byte varint holding 0 or 1.
            codedOutputByteBufferNano.writeBool(5, this.forwardingDetected_);
        }
        if ((this.bitField0_ & 32) != 0) {
            codedOutputByteBufferNano.writeString(6, this.primaryLabelText_);
        }
        if ((this.bitField0_ & 64) != 0) {
            codedOutputByteBufferNano.writeString(7, this.secondaryLabelText_);
        }
        if ((this.bitField0_ & 128) != 0) {
            // Each of the values 0, 1 and 2 takes one varint byte after the tag.
            codedOutputByteBufferNano.writeInt32(8, this.source_);
        }
        if ((this.bitField0_ & 256) != 0) {
            codedOutputByteBufferNano.writeString(9, this.language_);
        }
        if ((this.bitField0_ & 512) != 0) {
            codedOutputByteBufferNano.writeFixed64(10, this.threadId_);
        }
        // Unknown fields, including any rejected field-8 values, are appended after all known
        // fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.emailIdentifier_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.senderEmailAddress_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.emailUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.senderDisplayName_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // 40 is field 5 as a varint (5 << 3); its tag takes one byte and the boolean takes one
            // byte, so this adds 2.
            computeSerializedSize += CodedOutputByteBufferNano.computeRawVarint32Size(40) + 1;
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.primaryLabelText_);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.secondaryLabelText_);
        }
        if ((this.bitField0_ & 128) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.source_);
        }
        if ((this.bitField0_ & 256) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.language_);
        }
        if ((this.bitField0_ & 512) != 0) {
            // 80 is below 128, so the tag takes one varint byte; with the fixed 8-byte payload, a
            // present thread id adds 9.
            return computeSerializedSize + CodedOutputByteBufferNano.computeRawVarint32Size(80) + 8;
        }
        return computeSerializedSize;
    }

    /**
     * Loops over tags until the input ends or storeUnknownField returns false. Each case matches
     * the full tag value, so a known field number arriving with an unexpected wire type falls to
     * default and is kept as unknown.
     */
    private GmailReferenceProto$GmailReference mergeFromInternal(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            switch (readTag) {
                // String tags follow field << 3 | 2: tags 10, 18, 26 and 34 are fields 1 to 4, and
                // tags 50, 58 and 74 are fields 6, 7 and 9.
                case 10:
                    this.emailIdentifier_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.senderEmailAddress_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.emailUrl_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.senderDisplayName_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 8;
                    break;
                // Tag 40 is field 5 with varint wire type (5 << 3 | 0).
                case 40:
                    this.forwardingDetected_ = codedInputByteBufferNano.readBool();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.primaryLabelText_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.secondaryLabelText_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 64;
                    break;
                // Tag 64 is field 8 with varint wire type (8 << 3 | 0).
                case 64:
                    // Saved after the tag but before the value, so a rejected value can be read
                    // again as unknown data.
                    int position = codedInputByteBufferNano.getPosition();
                    try {
                        int readRawVarint32 = codedInputByteBufferNano.readRawVarint32();
                        // Only 0, 1 and 2 pass. For example, a value of 3 builds the message "3 is
                        // not a valid enum MoonshineSource" and throws, and the catch below
                        // handles it.
                        if (!(readRawVarint32 == 0 || readRawVarint32 == 1 || readRawVarint32 == 2)) {
                            // 47 is only the initial capacity; the StringBuilder grows if the text
                            // is longer.
                            StringBuilder sb = new StringBuilder(47);
                            sb.append(readRawVarint32);
                            sb.append(" is not a valid enum MoonshineSource");
                            throw new IllegalArgumentException(sb.toString());
                        }
                        this.source_ = readRawVarint32;
                        this.bitField0_ |= 128;
                        break;
                    } catch (IllegalArgumentException e) {
                        // Unknown enum values are kept as unknown fields.
                        codedInputByteBufferNano.rewindToPosition(position);
                        // Because of the rewind, the stored unknown field holds readTag with its
                        // original value, while source_ and bit 128 keep whatever they held
                        // before.
                        storeUnknownField(codedInputByteBufferNano, readTag);
                        break;
                    }
                case 74:
                    this.language_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 256;
                    break;
                // Tag 81 is field 10 with 64-bit wire type (10 << 3 | 1); the value is read as
                // eight little-endian bytes.
                case 81:
                    this.threadId_ = codedInputByteBufferNano.readRawLittleEndian64();
                    this.bitField0_ |= 512;
                    break;
                default:
                    // Unrecognised tags are stored for writeTo to emit again, and parsing stops if
                    // storeUnknownField returns false.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Returns the same instance that mergeFromInternal filled in.
        return mergeFromInternal(codedInputByteBufferNano);
    }
}
