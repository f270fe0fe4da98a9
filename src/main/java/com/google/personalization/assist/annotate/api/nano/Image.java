/*
 * Holds a protobuf-nano message with two optional strings and a repeated nested ImageAuthor field,
 * and converts it to and from wire format. The strings are tracked by bits in bitField0_, and the
 * authors by the array itself, which starts as the shared empty array from ImageAuthor.emptyArray.
 * mergeFrom appends to that array rather than replacing it. writeTo and computeSerializedSize walk
 * the array the same way and skip null entries, so the computed size matches the bytes written.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Image
  extends ExtendableMessageNano
{
  private int bitField0_ = 0;
  private String imageUrl_ = "";
  private String referrerUrl_ = "";
  private ImageAuthor[] author = ImageAuthor.emptyArray();
  
  public Image()
  {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }
  
  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((0x1 & this.bitField0_) != 0) {
      output.writeString(1, this.imageUrl_);
    }
    if ((0x2 & this.bitField0_) != 0) {
      output.writeString(2, this.referrerUrl_);
    }
    // Each non-null author is written as its own field-3 entry. Null slots are skipped here and
    // also when sizing.
    if ((this.author != null) && (this.author.length > 0)) {
      for (int j = 0; j < this.author.length; j++)
      {
        ImageAuthor imageAuthor = this.author[j];
        if (imageAuthor != null) {
          output.writeMessage(3, imageAuthor);
        }
      }
    }
    super.writeTo(output);
  }
  
  @Override
  protected final int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((0x1 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl_);
    }
    if ((0x2 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.referrerUrl_);
    }
    if ((this.author != null) && (this.author.length > 0)) {
      // This loop exits through the return inside it once j reaches the array length.
      for (int j = 0;; j++)
      {
        if (j < this.author.length)
        {
          ImageAuthor imageAuthor = this.author[j];
          if (imageAuthor != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, imageAuthor);
          }
        }
        else
        {
          return size;
        }
      }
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
        this.imageUrl_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      case 18: 
        this.referrerUrl_ = input.readString();
        this.bitField0_ = (0x2 | this.bitField0_);
        break;
      case 26: 
      {
        // Append the run of consecutive repeated entries to the existing authors.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
        int index;
        if (this.author == null) {
          index = 0;
        } else {
          index = this.author.length;
        }
        // Example: with 2 existing authors and a run of 3 entries, newAuthors has 5 slots; the
        // first 2 are copied, and indexes 2 to 4 are filled.
        ImageAuthor[] newAuthors = new ImageAuthor[index + count];
        if (index != 0) {
          System.arraycopy(this.author, 0, newAuthors, 0, index);
        }
        // Every entry but the last is followed by a readTag that consumes the next tag 26 of the
        // run. The last entry reads no tag, so the outer loop's readTag sees the tag that follows
        // the run.
        while (index < -1 + newAuthors.length)
        {
          newAuthors[index] = new ImageAuthor();
          input.readMessage(newAuthors[index]);
          input.readTag();
          index++;
        }
        newAuthors[index] = new ImageAuthor();
        input.readMessage(newAuthors[index]);
        this.author = newAuthors;
      }
      }
    }
  }
}
