/*
 * Holds a protobuf nano message with four optional strings (fields 1 to 4) and three optional Time
 * messages (fields 5 to 7). The strings carry presence bits in bitField0_, while the Time fields
 * use null for absence and have no bit. writeTo and computeSerializedSize apply the same checks in
 * the same order so the computed length matches the written bytes. mergeFrom fills fields tag by
 * tag and creates a Time only when its tag first appears.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PurchasedProduct extends ExtendableMessageNano {

  /**
   * Only bits 0x1 to 0x8 are used, for productUrl_, emailUrl_, imageUrl_ and merchant_; a set bit
   * writes the string even when it is empty.
   */
  private int bitField0_;

  private String productUrl_ = "";

  private String emailUrl_ = "";

  private String imageUrl_ = "";

  private String merchant_ = "";

  /**
   * Stays null until field 5 is parsed; writeTo emits a non-null Time whether or not any of its
   * own fields are set.
   */
  private Time creationTime = null;

  private Time updatedTime = null;

  private Time expiryTime = null;

  public PurchasedProduct() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, productUrl_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, emailUrl_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, imageUrl_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, merchant_);
    }
    if (creationTime != null) {
      output.writeMessage(5, creationTime);
    }
    if (updatedTime != null) {
      output.writeMessage(6, updatedTime);
    }
    if (expiryTime != null) {
      output.writeMessage(7, expiryTime);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    // Starting from the base class size accounts for the unknown fields that super.writeTo appends
    // after the known ones.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, productUrl_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, emailUrl_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, imageUrl_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, merchant_);
    }
    if (creationTime != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, creationTime);
    }
    if (updatedTime != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, updatedTime);
    }
    if (expiryTime != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, expiryTime);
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
          // When the base class returns false, parsing ends with the fields read so far; otherwise
          // the tag and its value are kept as unknown data.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          productUrl_ = input.readString();
          bitField0_ |= 0x00000001;
          continue;
        }
        case 18: {
          emailUrl_ = input.readString();
          bitField0_ |= 0x00000002;
          continue;
        }
        case 26: {
          imageUrl_ = input.readString();
          bitField0_ |= 0x00000004;
          continue;
        }
        case 34: {
          merchant_ = input.readString();
          bitField0_ |= 0x00000008;
          continue;
        }
        case 42: {
          // A second field 5 is merged into the existing Time rather than replacing it, so values
          // set only by the first occurrence survive.
          if (creationTime == null) {
            creationTime = new Time();
          }
          input.readMessage(creationTime);
          continue;
        }
        case 50: {
          if (updatedTime == null) {
            updatedTime = new Time();
          }
          input.readMessage(updatedTime);
          continue;
        }
        case 58: {
          if (expiryTime == null) {
            expiryTime = new Time();
          }
          input.readMessage(expiryTime);
          continue;
        }
      }
    }
  }
}
