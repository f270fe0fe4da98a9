/*
 * Holds a protobuf-nano message with five optional strings and an enum-valued int, and converts it
 * to and from wire format. Each field's presence is one bit in bitField0_, set by mergeFromFields
 * and tested by writeTo and computeSerializedSize in field order. The enum field, tag 16, accepts
 * only 0, 1 and 2. Any other number is left out of platform_ and kept as unknown field data, which
 * super.writeTo emits after the known fields.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class MobileLink
  extends ExtendableMessageNano
{
  private static volatile MobileLink[] _emptyArray;
  /**
   * Bits 0x1 to 0x20 mark uri_, platform_, androidPackageId_, androidAction_, iosAppStoreId_ and
   * installUrl_, in field order.
   */
  private int bitField0_ = 0;
  private String uri_ = "";
  private int platform_ = 0;
  private String androidPackageId_ = "";
  private String androidAction_ = "";
  private String iosAppStoreId_ = "";
  private String installUrl_ = "";
  
  /**
   * Returns one shared zero-length array, created once under a double-checked lock.
   */
  public static MobileLink[] emptyArray()
  {
    if (_emptyArray == null)
    {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new MobileLink[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public MobileLink()
  {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }
  
  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((0x1 & this.bitField0_) != 0) {
      output.writeString(1, this.uri_);
    }
    if ((0x2 & this.bitField0_) != 0) {
      output.writeInt32(2, this.platform_);
    }
    if ((0x4 & this.bitField0_) != 0) {
      output.writeString(3, this.androidPackageId_);
    }
    if ((0x8 & this.bitField0_) != 0) {
      output.writeString(4, this.androidAction_);
    }
    if ((0x10 & this.bitField0_) != 0) {
      output.writeString(5, this.iosAppStoreId_);
    }
    if ((0x20 & this.bitField0_) != 0) {
      output.writeString(6, this.installUrl_);
    }
    super.writeTo(output);
  }
  
  @Override
  protected final int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((0x1 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.uri_);
    }
    if ((0x2 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.platform_);
    }
    if ((0x4 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.androidPackageId_);
    }
    if ((0x8 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.androidAction_);
    }
    if ((0x10 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.iosAppStoreId_);
    }
    if ((0x20 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.installUrl_);
    }
    return size;
  }
  
  private final MobileLink mergeFromFields(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      int value;
      switch (tag)
      {
      default: 
        if (super.storeUnknownField(input, tag)) {
          continue;
        }
      case 0: 
        return this;
      case 10: 
        this.uri_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      // Tag 16 is field 2 with varint wire type, (2 << 3) | 0.
      case 16: 
        // The position before the value is saved so that a rejected value can be re-read whole by
        // storeUnknownField.
        int position = input.getPosition();
        try
        {
          value = input.readRawVarint32();
          switch (value)
          {
          case 0: 
          case 1: 
          case 2: 
            this.platform_ = value;
            this.bitField0_ |= 2;
            // This continue moves on to the next tag of the outer loop and skips the catch.
            continue;
          }
          // Example: a value of 5 throws here, platform_ and its bit keep whatever they already
          // held, and the tag and varint are stored so writeTo emits them again.
          throw new IllegalArgumentException(value + " is not a valid enum Platform");
        }
        catch (IllegalArgumentException e)
        {
          // Unknown enum values are kept as unknown field data.
          input.rewindToPosition(position);
          storeUnknownField(input, tag);
        }
        break;
      case 26: 
        this.androidPackageId_ = input.readString();
        this.bitField0_ = (0x4 | this.bitField0_);
        break;
      case 34: 
        this.androidAction_ = input.readString();
        this.bitField0_ = (0x8 | this.bitField0_);
        break;
      case 42: 
        this.iosAppStoreId_ = input.readString();
        this.bitField0_ = (0x10 | this.bitField0_);
        break;
      case 50: 
        this.installUrl_ = input.readString();
        this.bitField0_ = (0x20 | this.bitField0_);
      }
    }
  }
  
  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // All parsing is delegated to mergeFromFields, which returns this when parsing stops.
    return mergeFromFields(input);
  }
}
