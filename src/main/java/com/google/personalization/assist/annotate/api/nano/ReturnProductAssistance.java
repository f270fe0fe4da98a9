/*
 * Holds a protobuf nano message about returning a product: a name, a can-return flag, a days-left
 * count, an image URL, an always-returnable flag and a return deadline Time, as fields 1 to 6. The
 * first five fields carry presence bits, and the deadline uses null for absence. writeTo and
 * computeSerializedSize must check the same conditions so the computed length matches the written
 * bytes. mergeFrom sets each recognized field from its tag and keeps unknown tags through the base
 * class.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ReturnProductAssistance extends ExtendableMessageNano {

  /**
   * Bits 0x01 to 0x10 mark productName_, canReturn_, returnDaysLeft_, imageUrl_ and
   * alwaysReturnable_; a set bit writes false or zero values too.
   */
  private int bitField0_;

  private String productName_ = "";

  private boolean canReturn_ = false;

  private int returnDaysLeft_ = 0;

  private String imageUrl_ = "";

  private boolean alwaysReturnable_ = false;

  private Time returnDeadline = null;

  public ReturnProductAssistance() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, productName_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeBool(2, canReturn_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      // returnDaysLeft_ is written as a signed varint, so a negative count takes 10 bytes for the
      // value.
      output.writeInt32(3, returnDaysLeft_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, imageUrl_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeBool(5, alwaysReturnable_);
    }
    if (returnDeadline != null) {
      output.writeMessage(6, returnDeadline);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, productName_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      // A bool costs its tag varint plus one value byte; field 2's tag is 16, a one-byte varint,
      // so this adds 2 bytes.
      size += CodedOutputByteBufferNano.computeRawVarint32Size(2 << 3 /* 2:VARINT */);
      size += 1;
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, returnDaysLeft_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, imageUrl_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      // Field 5's tag is 40, also a single byte, so this flag likewise adds 2 bytes in all.
      size += CodedOutputByteBufferNano.computeRawVarint32Size(5 << 3 /* 5:VARINT */);
      size += 1;
    }
    if (returnDeadline != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, returnDeadline);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          productName_ = input.readString();
          bitField0_ |= 0x00000001;
          continue;
        }
        // Tags 16, 24 and 40 are the varint fields 2, 3 and 5; tags 10, 34 and 50 are the
        // length-delimited fields 1, 4 and 6.
        case 16: {
          canReturn_ = input.readBool();
          bitField0_ |= 0x00000002;
          continue;
        }
        case 24: {
          returnDaysLeft_ = input.readRawVarint32();
          bitField0_ |= 0x00000004;
          continue;
        }
        case 34: {
          imageUrl_ = input.readString();
          bitField0_ |= 0x00000008;
          continue;
        }
        case 40: {
          alwaysReturnable_ = input.readBool();
          bitField0_ |= 0x00000010;
          continue;
        }
        case 50: {
          // A repeated field 6 merges into the existing deadline instead of replacing it.
          if (returnDeadline == null) {
            returnDeadline = new Time();
          }
          input.readMessage(returnDeadline);
          continue;
        }
      }
    }
  }
}
