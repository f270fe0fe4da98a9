/*
 * Protobuf nano message with seven optional scalar fields: an enum-valued transaction type, an
 * unsigned 64-bit amount and five strings. bitField0_ records which fields are present. writeTo
 * and computeSerializedSize only emit fields whose bit is set, so the constructor defaults never
 * reach the wire on their own. mergeFrom sets each bit as it reads the matching tag. It keeps
 * transaction type values outside the accepted set as unknown fields, so they survive a parse and
 * write round trip.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class WalletExtension extends ExtendableMessageNano {
  /**
   * Presence bits map to fields 1 to 7 in order: 1 transactionType_, 2 amount_, 4 currency_, 8
   * note_, 16 recipientEmail_, 32 recipientPhone_, 64 recipientName_.
   */
  private int bitField0_;
  private Integer transactionType_;
  private long amount_;
  private String currency_;
  private String note_;
  private String recipientEmail_;
  private String recipientPhone_;
  private String recipientName_;

  public WalletExtension() {
    com.google.caribou.tasks.WalletExtension.TransactionType transactionType = com.google.caribou.tasks.WalletExtension.TransactionType.UNKNOWN_TRANSACTION_TYPE;
    this.bitField0_ = 0;
    // The default is the numeric value of the lite enum's UNKNOWN_TRANSACTION_TYPE, boxed, with
    // its presence bit still clear.
    this.transactionType_ = transactionType != null ? Integer.valueOf(transactionType.value) : null;
    this.amount_ = 0;
    this.currency_ = "";
    this.note_ = "";
    this.recipientEmail_ = "";
    this.recipientPhone_ = "";
    this.recipientName_ = "";
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Transaction type is written only when its bit is set and the boxed value is non-null.
    if ((this.bitField0_ & 1) != 0) {
      Integer num = this.transactionType_;
      if (num != null) {
        output.writeInt32(1, num);
      }
    }
    if ((this.bitField0_ & 2) != 0) {
      // Amount is encoded as a uint64 varint, so a negative long costs the full 10 bytes.
      output.writeUInt64(2, this.amount_);
    }
    if ((this.bitField0_ & 4) != 0) {
      output.writeString(3, this.currency_);
    }
    if ((this.bitField0_ & 8) != 0) {
      output.writeString(4, this.note_);
    }
    if ((this.bitField0_ & 16) != 0) {
      output.writeString(5, this.recipientEmail_);
    }
    if ((this.bitField0_ & 32) != 0) {
      output.writeString(6, this.recipientPhone_);
    }
    if ((this.bitField0_ & 64) != 0) {
      output.writeString(7, this.recipientName_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      Integer num = this.transactionType_;
      if (num != null) {
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, num.intValue());
      }
    }
    if ((this.bitField0_ & 2) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, this.amount_);
    }
    if ((this.bitField0_ & 4) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.currency_);
    }
    if ((this.bitField0_ & 8) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.note_);
    }
    if ((this.bitField0_ & 16) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.recipientEmail_);
    }
    if ((this.bitField0_ & 32) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.recipientPhone_);
    }
    if ((this.bitField0_ & 64) != 0) {
      // The last field returns directly; this is the same sum as adding and falling through.
      return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(7, this.recipientName_);
    }
    return computeSerializedSize;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int readTag = input.readTag();
      if (readTag != 0) {
        // Tag 8 is field 1 with the varint wire type.
        if (readTag == 8) {
          int position = input.getPosition();
          int readRawVarint32 = input.readRawVarint32();
          // Only 0, 1 and 2 are accepted. For example, a 5 rewinds to just after the tag and is
          // stored whole as an unknown field, leaving bit 1 and the previous value untouched.
          if (readRawVarint32 == 0 || readRawVarint32 == 1 || readRawVarint32 == 2) {
            this.transactionType_ = Integer.valueOf(readRawVarint32);
            this.bitField0_ |= 1;
          } else {
            // Unknown enum values are kept as unknown fields.
            input.rewindToPosition(position);
            storeUnknownField(input, readTag);
          }
        } else if (readTag == 16) {
          // Tag 16 is field 2 as a varint, read as a raw 64-bit value with no sign conversion.
          this.amount_ = input.readRawVarint64();
          this.bitField0_ |= 2;
        } else if (readTag == 26) {
          // Tags 26 to 58 step by 8 through fields 3 to 7 with wire type 2. For example, 58 = (7
          // << 3) | 2 is recipientName_.
          this.currency_ = input.readString();
          this.bitField0_ |= 4;
        } else if (readTag == 34) {
          this.note_ = input.readString();
          this.bitField0_ |= 8;
        } else if (readTag == 42) {
          this.recipientEmail_ = input.readString();
          this.bitField0_ |= 16;
        } else if (readTag == 50) {
          this.recipientPhone_ = input.readString();
          this.bitField0_ |= 32;
        } else if (readTag != 58) {
          // Any other tag is preserved as unknown data, and a false return ends the loop.
          if (!super.storeUnknownField(input, readTag)) {
            break;
          }
        } else {
          this.recipientName_ = input.readString();
          this.bitField0_ |= 64;
        }
      } else {
        return this;
      }
    }
    return this;
  }
}
