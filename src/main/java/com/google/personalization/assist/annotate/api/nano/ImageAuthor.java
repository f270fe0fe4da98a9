/*
 * Holds a protobuf-nano message with two optional strings, used as the element type of Image's
 * repeated author field, and converts it to and from wire format. Each string's presence is a bit
 * in bitField0_ (0x1 for name_, 0x2 for profileUrl_). mergeFrom sets these bits, and writeTo and
 * computeSerializedSize test them.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ImageAuthor
  extends ExtendableMessageNano
{
  /**
   * Shared zero-length array, created lazily. It is volatile so the double-checked lock in
   * emptyArray publishes it fully to other threads.
   */
  private static volatile ImageAuthor[] _emptyArray;
  private int bitField0_ = 0;
  private String name_ = "";
  private String profileUrl_ = "";
  
  public static ImageAuthor[] emptyArray()
  {
    // The unlocked check skips the lock once the array exists. The second check, under the lock,
    // keeps two racing callers from creating two arrays.
    if (_emptyArray == null)
    {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new ImageAuthor[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public ImageAuthor()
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
      output.writeString(2, this.profileUrl_);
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
      size += CodedOutputByteBufferNano.computeStringSize(2, this.profileUrl_);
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
        this.profileUrl_ = input.readString();
        this.bitField0_ = (0x2 | this.bitField0_);
      }
    }
  }
}
