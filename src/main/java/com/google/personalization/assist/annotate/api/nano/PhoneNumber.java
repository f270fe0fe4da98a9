/*
 * Holds a protobuf-nano message with two optional strings and an optional nested ContactTag, and
 * converts it to and from wire format. It also provides a lazily created, shared zero-length
 * PhoneNumber array. The strings record presence as bits in bitField0_ and the ContactTag as
 * non-null. mergeFrom, writeTo and computeSerializedSize all follow that rule.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PhoneNumber
  extends ExtendableMessageNano
{
  private static volatile PhoneNumber[] _emptyArray;
  /**
   * Presence bits: 0x1 for phoneNumber_ (field 1) and 0x2 for description_ (field 3). Field 2 has
   * no bit because it is tracked by null.
   */
  private int bitField0_ = 0;
  private String phoneNumber_ = "";
  private ContactTag contactTag = null;
  private String description_ = "";
  
  public static PhoneNumber[] emptyArray()
  {
    if (_emptyArray == null)
    {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new PhoneNumber[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public PhoneNumber()
  {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }
  
  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((0x1 & this.bitField0_) != 0) {
      output.writeString(1, this.phoneNumber_);
    }
    if (this.contactTag != null) {
      output.writeMessage(2, this.contactTag);
    }
    if ((0x2 & this.bitField0_) != 0) {
      output.writeString(3, this.description_);
    }
    super.writeTo(output);
  }
  
  @Override
  protected final int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((0x1 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.phoneNumber_);
    }
    if (this.contactTag != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.contactTag);
    }
    if ((0x2 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.description_);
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
      // Unknown tags are kept in unknownFieldData and written back by super.writeTo.
      default: 
        if (super.storeUnknownField(input, tag)) {
          continue;
        }
      case 0: 
        return this;
      case 10: 
        this.phoneNumber_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      // A second ContactTag entry merges into the first rather than replacing it.
      case 18: 
        if (this.contactTag == null) {
          this.contactTag = new ContactTag();
        }
        input.readMessage(this.contactTag);
        break;
      // Tag 26 is field 3, length-delimited: (3 << 3) | 2.
      case 26: 
        this.description_ = input.readString();
        this.bitField0_ = (0x2 | this.bitField0_);
      }
    }
  }
}
