/*
 * Holds an item's title, time label, status message, a status code limited to 0 to 3, and a
 * repeated list of subtitle strings, and reads and writes them in protocol buffer wire format.
 * Scalar fields are written only when their bit in bitField0_ is set, and mergeFrom sets the bit
 * when it reads the field. mergeFrom delegates to mergeFromInternal, which checks the status code
 * and sends out-of-range values to the unknown-field store instead of failing the parse, so they
 * survive a round trip. computeSerializedSize mirrors writeTo and counts subtitle entries in one
 * pass.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PersonalItemInfoProto$PersonalItemInfo extends ExtendableMessageNano {
    // Presence bits for the optional scalar fields.
    private int bitField0_;
    /**
     * Presence bit 1; timeLabel_ uses 2, statusMessage_ 4 and statusCode_ 8.
     */
    private String title_;
    private String timeLabel_;
    private String statusMessage_;
    /**
     * Only 0 to 3 are accepted from input; bit 8 records that one was read.
     */
    private int statusCode_;
    /**
     * Repeated field 5 with no presence bit; null entries are skipped when writing and sizing.
     */
    private String[] subtitleInfo;

    public PersonalItemInfoProto$PersonalItemInfo() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.timeLabel_ = "";
        this.statusMessage_ = "";
        this.statusCode_ = 0;
        this.subtitleInfo = WireFormatNano.EMPTY_STRING_ARRAY;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.timeLabel_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.statusMessage_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.statusCode_);
        }
        // Each non-null subtitle is written as a separate field 5 string.
        if (this.subtitleInfo != null && this.subtitleInfo.length > 0) {
            for (int i = 0; i < this.subtitleInfo.length; i++) {
                String element = this.subtitleInfo[i];
                if (element != null) {
                    output.writeString(5, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.timeLabel_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.statusMessage_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.statusCode_);
        }
        // A null or empty list adds nothing.
        if (this.subtitleInfo == null || this.subtitleInfo.length <= 0) {
            return size;
        }
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.subtitleInfo.length; i++) {
            String element = this.subtitleInfo[i];
            if (element != null) {
                dataCount++;
                // Adds only the length prefix and the string bytes; tag bytes are added once after
                // the loop. For example, two non-null subtitles of 3 ASCII bytes each give 2 * (1
                // + 3) = 8 data bytes plus 2 tag bytes.
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
        }
        // Each element carries a one-byte tag.
        return size + dataSize + (dataCount * 1);
    }

    private PersonalItemInfoProto$PersonalItemInfo mergeFromInternal(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    this.timeLabel_ = input.readString();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    this.statusMessage_ = input.readString();
                    this.bitField0_ |= 4;
                    continue;
                case 32:
                    // Remembers where the varint starts so a rejected value can be read again in
                    // full.
                    int position = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.statusCode_ = value;
                                this.bitField0_ |= 8;
                                continue;
                            default:
                                // Any value outside 0 to 3 throws, which is caught just below; the
                                // field and its bit are left unchanged.
                                throw new IllegalArgumentException(new StringBuilder(42).append(value).append(" is not a valid enum StatusCode").toString());
                        }
                    } catch (IllegalArgumentException e) {
                        // Unknown enum values are kept as unknown fields.
                        input.rewindToPosition(position);
                        // Stores tag 32 and its value as raw unknown data, so super.writeTo emits
                        // them again.
                        storeUnknownField(input, tag);
                        continue;
                    }
                case 42:
                    // Uses the same grow-and-append scheme as other repeated fields: with 1
                    // existing subtitle and 2 incoming, the array becomes 3 long, index 1 is read
                    // with its following tag consumed, and index 2 is read last so the loop's
                    // readTag sees the next tag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int length = this.subtitleInfo == null ? 0 : this.subtitleInfo.length;
                    String[] newArray = new String[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.subtitleInfo, 0, newArray, 0, length);
                    }
                    while (length < newArray.length - 1) {
                        newArray[length] = input.readString();
                        input.readTag();
                        length++;
                    }
                    // The last element is read without consuming the following tag.
                    newArray[length] = input.readString();
                    this.subtitleInfo = newArray;
                    continue;
                default:
                    // False means an end-group tag, which ends the parse like tag 0.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFromInternal(input);
    }
}
