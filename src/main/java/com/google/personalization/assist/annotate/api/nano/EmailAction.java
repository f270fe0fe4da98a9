/*
 * Holds an email action made of a name, an original typed name and a repeated list of EmailAddress
 * messages, and converts it to and from the protobuf nano wire format. The two strings have
 * presence bits in bitField0_ (1 name, 2 originalTypedName). mergeFrom sets them, and the write
 * and size methods test them. The list is written whenever it has non-null entries, and unknown
 * tags are kept by the superclass and written after the known fields.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmailAction extends ExtendableMessageNano {
  private int bitField0_ = 0;
  private String name_ = "";
  private EmailAddress[] emailAddress = EmailAddress.emptyArray();
  private String originalTypedName_ = "";

  public EmailAction() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((this.bitField0_ & 1) != 0) {
      output.writeString(1, this.name_);
    }
    // Field 2: each non-null entry is written as its own length-delimited message, and null
    // entries are skipped.
    if (this.emailAddress != null && this.emailAddress.length > 0) {
      for (int i = 0; i < this.emailAddress.length; i++) {
        EmailAddress element = this.emailAddress[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(3, this.originalTypedName_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
    }
    if (this.emailAddress != null && this.emailAddress.length > 0) {
      for (int i = 0; i < this.emailAddress.length; i++) {
        EmailAddress element = this.emailAddress[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if ((this.bitField0_ & 2) != 0) {
      // Returning here gives the same result as adding and falling through.
      return size + CodedOutputByteBufferNano.computeStringSize(3, this.originalTypedName_);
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
        case 10:
          this.name_ = input.readString();
          this.bitField0_ |= 1;
          break;
        case 18:
          // 18 is field 2 with wire type 2. All directly consecutive field-2 entries are read in
          // one pass and appended after any addresses already held; e.g. 0 held and 1 incoming
          // gives an array of 1, the loop runs zero times, and the only slot is filled after it.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.emailAddress == null ? 0 : this.emailAddress.length;
          EmailAddress[] newArray = new EmailAddress[i + length];
          if (i != 0) {
            System.arraycopy(this.emailAddress, 0, newArray, 0, i);
          }
          while (i < newArray.length - 1) {
            newArray[i] = new EmailAddress();
            input.readMessage(newArray[i]);
            input.readTag();
            i++;
          }
          newArray[i] = new EmailAddress();
          input.readMessage(newArray[i]);
          this.emailAddress = newArray;
          break;
        // 26 is field 3, stored under presence bit 2.
        case 26:
          this.originalTypedName_ = input.readString();
          this.bitField0_ |= 2;
          break;
        default:
          // A false return from storeUnknownField ends the merge with the fields read so far.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
