/*
 * Holds a protobuf-nano message of five optional strings and converts it to and from wire format.
 * mergeFrom sets one bit of bitField0_ for each string it reads, and writeTo and
 * computeSerializedSize test those bits in field order, so the size matches the bytes written.
 * Unknown tags are kept by the base class and written after the known fields.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Place
  extends ExtendableMessageNano
{
  /**
   * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark fields 1 to 5, from name_ to aliasType_. A flagged field
   * is written even if it holds an empty string.
   */
  private int bitField0_ = 0;
  private String name_ = "";
  private String placeReference_ = "";
  private String searchContext_ = "";
  private String placeId_ = "";
  private String aliasType_ = "";
  
  public Place()
  {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }
  
  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((0x1 & this.bitField0_) != 0) {
      output.writeString(1, this.name_);
    }
    if ((0x2 & this.bitField0_) != 0) {
      output.writeString(2, this.placeReference_);
    }
    if ((0x4 & this.bitField0_) != 0) {
      output.writeString(3, this.searchContext_);
    }
    if ((0x8 & this.bitField0_) != 0) {
      output.writeString(4, this.placeId_);
    }
    if ((0x10 & this.bitField0_) != 0) {
      output.writeString(5, this.aliasType_);
    }
    super.writeTo(output);
  }
  
  @Override
  protected final int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((0x1 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
    }
    if ((0x2 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.placeReference_);
    }
    if ((0x4 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.searchContext_);
    }
    if ((0x8 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.placeId_);
    }
    if ((0x10 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.aliasType_);
    }
    return size;
  }
  
  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      // When storeUnknownField returns false, control falls through to case 0 and the parse ends.
      default: 
        if (super.storeUnknownField(input, tag)) {
          continue;
        }
      case 0: 
        return this;
      // Tags 10, 18, 26, 34 and 42 are (field << 3) | 2, the length-delimited wire type used by
      // strings, for fields 1 to 5.
      case 10: 
        this.name_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      case 18: 
        this.placeReference_ = input.readString();
        this.bitField0_ = (0x2 | this.bitField0_);
        break;
      case 26: 
        this.searchContext_ = input.readString();
        this.bitField0_ = (0x4 | this.bitField0_);
        break;
      // A string field that appears more than once keeps only the last value read.
      case 34: 
        this.placeId_ = input.readString();
        this.bitField0_ = (0x8 | this.bitField0_);
        break;
      case 42: 
        this.aliasType_ = input.readString();
        this.bitField0_ = (0x10 | this.bitField0_);
      }
    }
  }
}
