/*
 * Holds a photo message for the nano protobuf runtime: pixel and dp sizes, margins, aspect ratio,
 * URLs and their type, plus click, attribution and talkback submessages. mergeFrom reads tagged
 * values into the fields and marks each scalar it reads in bitField0_. computeSerializedSize and
 * writeTo then visit the same marked fields, non-null submessages and attribution entries in the
 * same order, so a change to one must be made in both. Submessages have no bit and count as
 * present when non-null. Tags that no case handles are kept as unknown fields and written after
 * the known ones.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class PhotoProto$Photo extends ExtendableMessageNano {
  /**
   * Presence bits: 1 width, 2 height, 4 widthInDp, 8 heightInDp, 16, 32, 64 and 128 for the top,
   * bottom, start and end margins, 256 aspectRatio, 512 url, 1024 urlRtl, 2048 urlType, 4096
   * infoUrl, 8192 imageKeyId.
   */
  private int bitField0_;
  private int width_;
  private int height_;
  private int widthInDp_;
  private int heightInDp_;
  private int marginTopInDp_;
  private int marginBottomInDp_;
  private int marginStartInDp_;
  private int marginEndInDp_;
  private float aspectRatio_;
  private String url_;
  private String urlRtl_;
  private int urlType_;
  private String infoUrl_;
  private ClickActionProto$ClickAction clickAction;
  /**
   * Starts as the shared empty array; mergeFrom appends to it and both writers skip null slots.
   */
  private AttributionProto$Attribution[] photoAttribution;
  private TemplatedStringProto$TemplatedString talkback;
  private String imageKeyId_;

  public PhotoProto$Photo() {
    this.bitField0_ = 0;
    this.width_ = 0;
    this.height_ = 0;
    this.widthInDp_ = 0;
    this.heightInDp_ = 0;
    this.marginTopInDp_ = 0;
    this.marginBottomInDp_ = 0;
    this.marginStartInDp_ = 0;
    this.marginEndInDp_ = 0;
    this.aspectRatio_ = 0.0F;
    this.url_ = "";
    this.urlRtl_ = "";
    this.urlType_ = 0;
    this.infoUrl_ = "";
    this.clickAction = null;
    this.photoAttribution = AttributionProto$Attribution.emptyArray();
    this.talkback = null;
    this.imageKeyId_ = "";
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  /**
   * Merges input into this instance until tag 0 or a tag that storeUnknownField refuses. Cases are
   * keyed by full tag (field number times eight plus wire type), so 133 is field 16 as a fixed
   * 32-bit value and 66 is field 8 as a length-delimited message.
   */
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        if (!super.storeUnknownField(input, tag))
          return this;
        break;
      case 0:
        return this;
      case 10:
        this.url_ = input.readString();
        this.bitField0_ |= 512;
        break;
      case 98:
        this.imageKeyId_ = input.readString();
        this.bitField0_ |= 8192;
        break;
      case 16:
        this.width_ = input.readRawVarint32();
        this.bitField0_ |= 1;
        break;
      case 24:
        this.height_ = input.readRawVarint32();
        this.bitField0_ |= 2;
        break;
      case 112:
        this.widthInDp_ = input.readRawVarint32();
        this.bitField0_ |= 4;
        break;
      case 120:
        this.heightInDp_ = input.readRawVarint32();
        this.bitField0_ |= 8;
        break;
      case 133:
        // The float arrives as four little-endian bytes and is reinterpreted bit for bit.
        this.aspectRatio_ = Float.intBitsToFloat(input.readRawLittleEndian32());
        this.bitField0_ |= 256;
        break;
      case 136:
        this.marginTopInDp_ = input.readRawVarint32();
        this.bitField0_ |= 16;
        break;
      case 144:
        this.marginBottomInDp_ = input.readRawVarint32();
        this.bitField0_ |= 32;
        break;
      case 152:
        this.marginStartInDp_ = input.readRawVarint32();
        this.bitField0_ |= 64;
        break;
      case 160:
        this.marginEndInDp_ = input.readRawVarint32();
        this.bitField0_ |= 128;
        break;
      case 106:
        this.urlRtl_ = input.readString();
        this.bitField0_ |= 1024;
        break;
      case 40:
        int position = input.getPosition();
        // Values outside the UrlType enum are rewound and kept as unknown fields.
        try
        {
          int value = input.readRawVarint32();
          switch (value)
          {
          default:
            throw new IllegalArgumentException(new StringBuilder(39).append(value).append(" is not a valid enum UrlType").toString());
          case 0:
          case 1:
          case 2:
            this.urlType_ = value;
            this.bitField0_ |= 2048;
          }
        }
        catch (IllegalArgumentException e)
        {
          // Rewinding lets storeUnknownField read the value again; urlType_ keeps its prior value
          // and bit 2048 stays clear.
          input.rewindToPosition(position);
          storeUnknownField(input, tag);
        }
        break;
      case 58:
        this.infoUrl_ = input.readString();
        this.bitField0_ |= 4096;
        break;
      case 66:
        // Counts the consecutive field-8 entries starting here, the current one included, without
        // consuming them.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
        int index;
        if (this.photoAttribution == null)
          index = 0;
        else
          index = this.photoAttribution.length;
        // New entries are appended after any already held. Example: with 2 stored and 3
        // consecutive entries on the wire, the array grows to 5, slots 0 and 1 are copied, slots 2
        // and 3 are read in the loop and slot 4 after it.
        AttributionProto$Attribution[] attributions = new AttributionProto$Attribution[index + arrayLength];
        if (index != 0)
          System.arraycopy(this.photoAttribution, 0, attributions, 0, index);
        // Every element but the last is followed by the tag of the next one.
        for (; index < attributions.length - 1; index++)
        {
          attributions[index] = new AttributionProto$Attribution();
          input.readMessage(attributions[index]);
          input.readTag();
        }
        // The last entry is read without consuming a following tag, so the outer loop's readTag
        // sees whatever comes next.
        attributions[index] = new AttributionProto$Attribution();
        input.readMessage(attributions[index]);
        this.photoAttribution = attributions;
        break;
      case 82:
        // A repeated clickAction or talkback merges into the existing object rather than replacing
        // it.
        if (this.clickAction == null)
          this.clickAction = new ClickActionProto$ClickAction();
        input.readMessage(this.clickAction);
        break;
      case 90:
        if (this.talkback == null)
          this.talkback = new TemplatedStringProto$TemplatedString();
        input.readMessage(this.talkback);
        break;
      }
    }
  }

  /**
   * Mirrors writeTo field by field. The aspect ratio costs 4 bytes plus its tag, and field 16's
   * tag needs two varint bytes, so a set aspectRatio adds 6.
   */
  protected final int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((0x200 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(1, this.url_);
    if ((0x1 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.width_);
    if ((0x2 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.height_);
    if ((0x800 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.urlType_);
    if ((0x1000 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(7, this.infoUrl_);
    // Each non-null attribution costs its own tag, length prefix and body; null slots are skipped
    // here and in writeTo alike.
    if ((this.photoAttribution != null) && (this.photoAttribution.length > 0))
      for (int index = 0; index < this.photoAttribution.length; index++)
      {
        AttributionProto$Attribution attribution = this.photoAttribution[index];
        if (attribution != null)
          size += CodedOutputByteBufferNano.computeMessageSize(8, attribution);
      }
    if (this.clickAction != null)
      size += CodedOutputByteBufferNano.computeMessageSize(10, this.clickAction);
    if (this.talkback != null)
      size += CodedOutputByteBufferNano.computeMessageSize(11, this.talkback);
    if ((0x2000 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(12, this.imageKeyId_);
    if ((0x400 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(13, this.urlRtl_);
    if ((0x4 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(14, this.widthInDp_);
    if ((0x8 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.heightInDp_);
    if ((0x100 & this.bitField0_) != 0)
      size += 4 + CodedOutputByteBufferNano.computeRawVarint32Size(128);
    if ((0x10 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(17, this.marginTopInDp_);
    if ((0x20 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(18, this.marginBottomInDp_);
    if ((0x40 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(19, this.marginStartInDp_);
    if ((0x80 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(20, this.marginEndInDp_);
    return size;
  }

  /**
   * Emits fields in ascending field number, then the stored unknown fields through super.writeTo.
   */
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((0x200 & this.bitField0_) != 0)
      output.writeString(1, this.url_);
    if ((0x1 & this.bitField0_) != 0)
      output.writeInt32(2, this.width_);
    if ((0x2 & this.bitField0_) != 0)
      output.writeInt32(3, this.height_);
    if ((0x800 & this.bitField0_) != 0)
      output.writeInt32(5, this.urlType_);
    if ((0x1000 & this.bitField0_) != 0)
      output.writeString(7, this.infoUrl_);
    // Each non-null entry is written as a separate field-8 record, the form mergeFrom reads back
    // by appending.
    if ((this.photoAttribution != null) && (this.photoAttribution.length > 0))
      for (int index = 0; index < this.photoAttribution.length; index++)
      {
        AttributionProto$Attribution attribution = this.photoAttribution[index];
        if (attribution != null)
          output.writeMessage(8, attribution);
      }
    if (this.clickAction != null)
      output.writeMessage(10, this.clickAction);
    if (this.talkback != null)
      output.writeMessage(11, this.talkback);
    if ((0x2000 & this.bitField0_) != 0)
      output.writeString(12, this.imageKeyId_);
    if ((0x400 & this.bitField0_) != 0)
      output.writeString(13, this.urlRtl_);
    if ((0x4 & this.bitField0_) != 0)
      output.writeInt32(14, this.widthInDp_);
    if ((0x8 & this.bitField0_) != 0)
      output.writeInt32(15, this.heightInDp_);
    if ((0x100 & this.bitField0_) != 0)
      output.writeFloat(16, this.aspectRatio_);
    if ((0x10 & this.bitField0_) != 0)
      output.writeInt32(17, this.marginTopInDp_);
    if ((0x20 & this.bitField0_) != 0)
      output.writeInt32(18, this.marginBottomInDp_);
    if ((0x40 & this.bitField0_) != 0)
      output.writeInt32(19, this.marginStartInDp_);
    if ((0x80 & this.bitField0_) != 0)
      output.writeInt32(20, this.marginEndInDp_);
    super.writeTo(output);
  }
}
