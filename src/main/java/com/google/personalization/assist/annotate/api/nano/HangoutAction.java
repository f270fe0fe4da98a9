/*
 * Holds a protobuf-nano message with two optional strings and an optional nested PhoneNumber, and
 * converts it to and from wire format. mergeFrom records each string it reads as a bit in a mask.
 * writeTo and computeSerializedSize test that mask, or test for null in the case of the nested
 * message, so both handle the same fields in field-number order, followed by any unknown fields
 * the base class kept.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class HangoutAction
  extends ExtendableMessageNano
{
  /**
   * Presence mask: 0x1 marks name_ and 0x2 marks id_. A flagged string is written even when it is
   * empty.
   */
  private int bitField0_ = 0;
  private String name_ = "";
  private String id_ = "";
  private PhoneNumber phoneNumber = null;
  
  public HangoutAction()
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
      output.writeString(2, this.id_);
    }
    if (this.phoneNumber != null) {
      output.writeMessage(3, this.phoneNumber);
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
      size += CodedOutputByteBufferNano.computeStringSize(2, this.id_);
    }
    if (this.phoneNumber != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.phoneNumber);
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
      // Unknown tags are kept so a later writeTo emits them again. If storeUnknownField returns
      // false, control falls through to case 0 and parsing stops.
      default: 
        if (super.storeUnknownField(input, tag)) {
          continue;
        }
      case 0: 
        return this;
      case 10: 
        this.name_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      case 18: 
        this.id_ = input.readString();
        this.bitField0_ = (0x2 | this.bitField0_);
        break;
      // A repeated occurrence of field 3 merges into the existing PhoneNumber instead of replacing
      // it.
      case 26: 
        if (this.phoneNumber == null) {
          this.phoneNumber = new PhoneNumber();
        }
        input.readMessage(this.phoneNumber);
      }
    }
  }
}
