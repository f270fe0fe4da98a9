/*
 * Holds a protobuf nano message of seven optional strings and one int32 store count, each with its
 * own presence bit in bitField0_. writeTo emits the set fields in field-number order and then the
 * unknown fields kept by the base class, and computeSerializedSize mirrors those checks so nested
 * length prefixes match. mergeFrom sets a field's value and bit for each recognized tag, so a
 * field that appears twice keeps its last value. emptyArray supplies one shared zero-length array
 * for repeated ProductInfo fields.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProductInfo extends ExtendableMessageNano {

  /**
   * Bits 0x01 through 0x80 mark title_, url_, price_, currencyCode_, imageUrl_, lowPrice_,
   * highPrice_ and numStores_ in that order; a set bit makes the field serialize even when it
   * holds the empty string or zero.
   */
  private int bitField0_;

  private String title_ = "";

  private String url_ = "";

  private String price_ = "";

  private String currencyCode_ = "";

  private String imageUrl_ = "";

  private String lowPrice_ = "";

  private String highPrice_ = "";

  private int numStores_ = 0;

  /**
   * Volatile, so a thread that sees the non-null reference also sees the fully built array under
   * the double-checked lazy init below.
   */
  private static volatile ProductInfo[] _emptyArray;

  /**
   * Returns the same zero-length array on every call; sharing it is harmless because it has no
   * slots to change. The lock is taken only while the field is still null.
   */
  public static ProductInfo[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ProductInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public ProductInfo() {
    unknownFieldData = null;
    // -1 marks the serialized size as not yet computed.
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, title_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, url_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, price_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, currencyCode_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeString(5, imageUrl_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      output.writeString(6, lowPrice_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      output.writeString(7, highPrice_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      // numStores_ is written as a signed varint: a value of 5 costs 2 bytes with its tag, while
      // any negative value takes 10 bytes for the value alone.
      output.writeInt32(8, numStores_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, title_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, url_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, price_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, currencyCode_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, imageUrl_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(6, lowPrice_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(7, highPrice_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, numStores_);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is the field number shifted left by 3 plus the wire type: 10, 18 and so on up to 58
      // are fields 1 to 7 as length-delimited strings, and 64 is field 8 as a varint.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result from the base class ends the parse and returns the fields read so far;
          // otherwise the unknown field is kept and written back later by super.writeTo.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          title_ = input.readString();
          bitField0_ |= 0x00000001;
          continue;
        }
        case 18: {
          url_ = input.readString();
          bitField0_ |= 0x00000002;
          continue;
        }
        case 26: {
          price_ = input.readString();
          bitField0_ |= 0x00000004;
          continue;
        }
        case 34: {
          currencyCode_ = input.readString();
          bitField0_ |= 0x00000008;
          continue;
        }
        case 42: {
          imageUrl_ = input.readString();
          bitField0_ |= 0x00000010;
          continue;
        }
        case 50: {
          lowPrice_ = input.readString();
          bitField0_ |= 0x00000020;
          continue;
        }
        case 58: {
          highPrice_ = input.readString();
          bitField0_ |= 0x00000040;
          continue;
        }
        case 64: {
          numStores_ = input.readRawVarint32();
          bitField0_ |= 0x00000080;
          continue;
        }
      }
    }
  }
}
