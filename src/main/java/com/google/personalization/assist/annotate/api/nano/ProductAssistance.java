/*
 * Holds a protobuf nano message with an optional title string (field 1) and a repeated list of
 * ProductInfo messages (field 2). writeTo and computeSerializedSize test the same conditions in
 * the same order, so the size computed for this message as a nested value matches the bytes later
 * written. mergeFrom reads tags until input ends, appends parsed products to any it already holds,
 * and passes unrecognized tags to the base class.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ProductAssistance extends ExtendableMessageNano {

  /**
   * Bit 0x1 records that title_ was read; once it is on, the title is written even when it is the
   * empty string.
   */
  private int bitField0_;

  private String title_ = "";
  /**
   * Starts as the shared zero-length array from ProductInfo.emptyArray, so a fresh message writes
   * no field 2 entries.
   */
  private ProductInfo[] product = ProductInfo.emptyArray();

  public ProductAssistance() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, title_);
    }
    // Null slots are skipped, so an array of three with one null writes two field 2 entries.
    if (product != null && product.length > 0) {
      for (int i = 0; i < product.length; i++) {
        ProductInfo element = product[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, title_);
    }
    if (product != null && product.length > 0) {
      for (int i = 0; i < product.length; i++) {
        ProductInfo element = product[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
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
          title_ = input.readString();
          bitField0_ |= 0x00000001;
          continue;
        }
        case 18: {
          // Tag 18 is field 2 with the length-delimited wire type; this counts the back-to-back
          // tag-18 entries so the array grows once per run, e.g. 2 held products plus a run of 3
          // gives a new array of 5.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = product == null ? 0 : product.length;
          ProductInfo[] newArray = new ProductInfo[arrayLength + i];
          if (i != 0) {
            java.lang.System.arraycopy(product, 0, newArray, 0, i);
          }
          // Every element but the last is followed by readTag, which consumes the next tag 18 of
          // the run; the tag after the last element is left for the outer loop to read.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new ProductInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new ProductInfo();
          input.readMessage(newArray[i]);
          product = newArray;
          continue;
        }
      }
    }
  }
}
