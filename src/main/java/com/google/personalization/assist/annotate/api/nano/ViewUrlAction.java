/*
 * Serialises a record of twelve optional strings and one enum (protobuf fields 1 to 8 and 10 to
 * 14) plus a repeated lite MobileLink field 9, and parses it back. Each scalar field's presence is
 * one bit of bitField0_, in field order from 1 (title_) to 4096 (ampUrl_), skipping field 9.
 * writeTo and computeSerializedSize test the same bits and skip the same null entries, so the
 * computed size matches the output. mergeFrom overwrites scalars, appends MobileLink entries to
 * the existing array and keeps enum numbers it does not accept as unknown fields.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.LiteNanoBridge;
import com.google.personalization.assist.annotate.api.MobileLink;
import com.google.personalization.assist.annotate.api.ViewUrlAction$WebpageType;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ViewUrlAction extends ExtendableMessageNano {
    private int bitField0_ = 0;
    private String title_ = "";
    private String url_ = "";
    private String name_ = "";
    private String description_ = "";
    private String imageUrl_ = "";
    private String source_ = "";
    private String driveId_ = "";
    private String driveMimeType_ = "";
    /**
     * Starts empty rather than null, though writeTo and computeSerializedSize still handle a null
     * array and null entries.
     */
    private MobileLink[] mobileLink = new MobileLink[0];
    private String actionText_ = "";
    private String actionDescription_ = "";
    /**
     * Starts at the numeric value of UNKNOWN, but is written only after bit 1024 is set.
     */
    private Integer webpageType_ = ViewUrlAction$WebpageType.UNKNOWN != null ? Integer.valueOf(ViewUrlAction$WebpageType.UNKNOWN.value) : null;
    private String gplusProfilePhotoUrl_ = "";
    private String ampUrl_ = "";

    public ViewUrlAction() {
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.url_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.name_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.description_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.imageUrl_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.source_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.driveId_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.driveMimeType_);
        }
        MobileLink[] mobileLinkArr = this.mobileLink;
        // Each non-null entry becomes its own field-9 record in array order, and null slots
        // produce no output.
        if (mobileLinkArr != null && mobileLinkArr.length > 0) {
            int i = 0;
            while (true) {
                MobileLink[] mobileLinkArr2 = this.mobileLink;
                if (i >= mobileLinkArr2.length) {
                    break;
                }
                MobileLink element = mobileLinkArr2[i];
                if (element != null) {
                    LiteNanoBridge.writeMessageLite(output, 9, element);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeString(10, this.actionText_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeString(11, this.actionDescription_);
        }
        // The enum number is written only when both the presence bit is set and the value is
        // non-null.
        if ((this.bitField0_ & 1024) != 0) {
            Integer num = this.webpageType_;
            if (num != null) {
                output.writeInt32(12, num.intValue());
            }
        }
        if ((this.bitField0_ & 2048) != 0) {
            output.writeString(13, this.gplusProfilePhotoUrl_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            output.writeString(14, this.ampUrl_);
        }
        // Unknown fields, including rejected enum numbers, are written after all known fields.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.url_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.description_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.imageUrl_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.source_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.driveId_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.driveMimeType_);
        }
        // Follows the writeTo loop, so null entries add nothing to the size.
        MobileLink[] mobileLinkArr = this.mobileLink;
        if (mobileLinkArr != null && mobileLinkArr.length > 0) {
            int i = 0;
            while (true) {
                MobileLink[] mobileLinkArr2 = this.mobileLink;
                if (i >= mobileLinkArr2.length) {
                    break;
                }
                MobileLink element = mobileLinkArr2[i];
                if (element != null) {
                    size += CodedOutputStream.computeMessageSize(9, element);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.actionText_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.actionDescription_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            Integer num = this.webpageType_;
            if (num != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, num.intValue());
            }
        }
        if ((this.bitField0_ & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.gplusProfilePhotoUrl_);
        }
        // The last field is folded into the return value and must stay in step with the final
        // check in writeTo.
        return (this.bitField0_ & 4096) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(14, this.ampUrl_) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are field number times 8 plus wire type, for example 96 = 12*8+0 for the varint
            // enum and 114 = 14*8+2 for the last string; 0 ends the input.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // String fields overwrite any earlier value, so for a repeated tag the last
                    // one wins.
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.url_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.name_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.description_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.imageUrl_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.source_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.driveId_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 66:
                    this.driveMimeType_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                case 74: {
                    // The first tag 74 has already been consumed; this counts that record plus any
                    // directly following records with the same tag, and does not move the read
                    // position.
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int length = this.mobileLink == null ? 0 : this.mobileLink.length;
                    // New entries go after the existing ones: with 2 existing links and a run of
                    // 3, the array grows to 5 and indices 2 to 4 are filled.
                    MobileLink[] newArray = new MobileLink[length + i];
                    if (length != 0) {
                        System.arraycopy(this.mobileLink, 0, newArray, 0, length);
                    }
                    // Every entry but the last is followed by readTag to consume the next tag 74
                    // of the run; in the example, indices 2 and 3 are read this way.
                    while (length < newArray.length - 1) {
                        newArray[length] = (MobileLink) LiteNanoBridge.readMessageLite(input, (Parser) MobileLink.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.GET_PARSER_, null));
                        input.readTag();
                        length++;
                    }
                    // The last entry is read without consuming a tag, so the outer loop's readTag
                    // sees whatever follows the run.
                    newArray[length] = (MobileLink) LiteNanoBridge.readMessageLite(input, (Parser) MobileLink.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.GET_PARSER_, null));
                    this.mobileLink = newArray;
                    break;
                }
                case 82:
                    this.actionText_ = input.readString();
                    this.bitField0_ |= 256;
                    break;
                case 90:
                    this.actionDescription_ = input.readString();
                    this.bitField0_ |= 512;
                    break;
                case 96: {
                    int whereBeforeRead = input.getPosition();
                    // Field 12 is a varint enum, and only the numbers 0 and 1 are accepted.
                    int rawValue = input.readRawVarint32();
                    switch (rawValue) {
                        case 0:
                        case 1:
                            this.webpageType_ = Integer.valueOf(rawValue);
                            this.bitField0_ |= 1024;
                            break;
                        default:
                            // For any other number, the input is rewound to the start of the value
                            // so storeUnknownField can read the whole record again and keep it for
                            // re-emission, leaving webpageType_ and bit 1024 unchanged.
                            input.rewindToPosition(whereBeforeRead);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                }
                case 106:
                    this.gplusProfilePhotoUrl_ = input.readString();
                    this.bitField0_ |= 2048;
                    break;
                case 114:
                    this.ampUrl_ = input.readString();
                    this.bitField0_ |= 4096;
                    break;
                default:
                    // Unrecognised tags are stored and written back later by the base class; a
                    // false result stops the merge with the fields read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
