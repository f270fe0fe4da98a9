/*
 * Carries details of a video and reads and writes them in protobuf wire format: identifiers,
 * title, links, uploader, description, and a duration kept both as milliseconds and as text. A bit
 * mask records which of the nine fields were set. mergeFrom sets bits as tags arrive, and writeTo
 * and computeSerializedSize emit only flagged fields, in field-number order, before handing off to
 * the superclass. The size and write logic must cover the same fields, because the computed size
 * serves as the length prefix when this message is nested.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * <pre>
 * Action for watching a youtube video.
 * </pre>
 */
public final class WatchYoutubeAction extends ExtendableMessageNano {
  /**
   * Bits 1, 2, 4 and so on up to 256 mark fields 1 to 9 as present, following declaration order
   * from videoId_ to channelUrl_.
   */
  private int bitField0_ = 0;
  private String videoId_ = "";
  private String title_ = "";
  private String thumbnailUrl_ = "";
  /**
   * Milliseconds, sent as an int64 varint under field 4; duration_ holds a separate text form
   * under field 5.
   */
  private long durationMs_ = 0;
  private String duration_ = "";
  private String videoUrl_ = "";
  private String description_ = "";
  private String uploader_ = "";
  private String channelUrl_ = "";

  public WatchYoutubeAction() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((this.bitField0_ & 1) != 0) {
      output.writeString(1, this.videoId_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.title_);
    }
    if ((this.bitField0_ & 4) != 0) {
      output.writeString(3, this.thumbnailUrl_);
    }
    if ((this.bitField0_ & 8) != 0) {
      // Field 4 is the only field here that is not a string, so it is encoded as a varint rather
      // than length-delimited.
      output.writeInt64(4, this.durationMs_);
    }
    if ((this.bitField0_ & 16) != 0) {
      output.writeString(5, this.duration_);
    }
    if ((this.bitField0_ & 32) != 0) {
      output.writeString(6, this.videoUrl_);
    }
    if ((this.bitField0_ & 64) != 0) {
      output.writeString(7, this.description_);
    }
    if ((this.bitField0_ & 128) != 0) {
      output.writeString(8, this.uploader_);
    }
    if ((this.bitField0_ & 256) != 0) {
      output.writeString(9, this.channelUrl_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.videoId_);
    }
    if ((this.bitField0_ & 2) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
    }
    if ((this.bitField0_ & 4) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.thumbnailUrl_);
    }
    if ((this.bitField0_ & 8) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.durationMs_);
    }
    if ((this.bitField0_ & 16) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.duration_);
    }
    if ((this.bitField0_ & 32) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.videoUrl_);
    }
    if ((this.bitField0_ & 64) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.description_);
    }
    if ((this.bitField0_ & 128) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.uploader_);
    }
    return (this.bitField0_ & 256) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(9, this.channelUrl_) : computeSerializedSize;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int readTag = input.readTag();
      switch (readTag) {
        // Tag 0 means there are no more bytes in the current input or limit, so the message is
        // returned with whatever fields were read.
        case 0:
          return this;
        case 10:
          this.videoId_ = input.readString();
          this.bitField0_ |= 1;
          break;
        case 18:
          this.title_ = input.readString();
          this.bitField0_ |= 2;
          break;
        case 26:
          this.thumbnailUrl_ = input.readString();
          this.bitField0_ |= 4;
          break;
        // Tag 32 is field 4 with wire type 0 (4 << 3 | 0); readRawVarint64 keeps the full 64-bit
        // value.
        case 32:
          this.durationMs_ = input.readRawVarint64();
          this.bitField0_ |= 8;
          break;
        case 42:
          this.duration_ = input.readString();
          this.bitField0_ |= 16;
          break;
        case 50:
          this.videoUrl_ = input.readString();
          this.bitField0_ |= 32;
          break;
        case 58:
          this.description_ = input.readString();
          this.bitField0_ |= 64;
          break;
        case 66:
          this.uploader_ = input.readString();
          this.bitField0_ |= 128;
          break;
        case 74:
          this.channelUrl_ = input.readString();
          this.bitField0_ |= 256;
          break;
        // Unknown tags go to the superclass, which keeps them so a later writeTo can emit them
        // again; a false result ends parsing.
        default:
          if (!super.storeUnknownField(input, readTag)) {
            return this;
          }
      }
    }
  }
}
