/*
 * Holds a call action with a name, an id, an original typed name and a repeated list of
 * PhoneNumber messages, and reads and writes it in the protobuf nano wire format. PhoneNumber is a
 * lite message rather than a nano one, so on both write and read its elements pass through
 * LiteNanoBridge. Their size comes from the lite CodedOutputStream. The string fields carry
 * presence bits in bitField0_ (1 name, 2 id, 4 originalTypedName), which mergeFrom sets and which
 * writing and sizing test.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.LiteNanoBridge;
import com.google.personalization.assist.annotate.api.PhoneNumber;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CallAction extends ExtendableMessageNano {
  private int bitField0_ = 0;
  private String name_ = "";
  private String id_ = "";
  /**
   * Repeated field 2; it starts non-null, but the write and size loops still guard against null.
   */
  private PhoneNumber[] phoneNumber = new PhoneNumber[0];
  private String originalTypedName_ = "";

  public CallAction() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((this.bitField0_ & 1) != 0) {
      output.writeString(1, this.name_);
    }
    // Fields are written in field-number order (name 1, phones 2, id 3, originalTypedName 4), and
    // null phone entries are skipped.
    if (this.phoneNumber != null && this.phoneNumber.length > 0) {
      for (int i = 0; i < this.phoneNumber.length; i++) {
        PhoneNumber element = this.phoneNumber[i];
        if (element != null) {
          LiteNanoBridge.writeMessageLite(output, 2, element);
        }
      }
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(3, this.id_);
    }
    if ((this.bitField0_ & 4) != 0) {
      output.writeString(4, this.originalTypedName_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
    }
    if (this.phoneNumber != null && this.phoneNumber.length > 0) {
      for (int i = 0; i < this.phoneNumber.length; i++) {
        PhoneNumber element = this.phoneNumber[i];
        if (element != null) {
          // Uses the lite runtime's size formula because the element is written by
          // LiteNanoBridge.writeMessageLite; the two must agree, or the computed size will not
          // match the bytes written.
          size += CodedOutputStream.computeMessageSize(2, element);
        }
      }
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.id_);
    }
    if ((this.bitField0_ & 4) != 0) {
      // Returning here gives the same result as adding and falling through to the final return.
      return size + CodedOutputByteBufferNano.computeStringSize(4, this.originalTypedName_);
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
          // 18 is field 2 with wire type 2; the count covers the current entry plus any directly
          // following field-2 entries, so it is at least one, and new phones are appended after
          // the ones already held.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.phoneNumber == null ? 0 : this.phoneNumber.length;
          PhoneNumber[] newArray = new PhoneNumber[i + length];
          if (i != 0) {
            System.arraycopy(this.phoneNumber, 0, newArray, 0, i);
          }
          while (i < newArray.length - 1) {
            // Each element is parsed with the PhoneNumber parser taken from its default instance;
            // readTag then consumes the tag of the next entry in the run.
            newArray[i] =
                (PhoneNumber)
                    LiteNanoBridge.readMessageLite(input, 
                        (Parser)
                            PhoneNumber.DEFAULT_INSTANCE
                                .getParserForType());
            input.readTag();
            i++;
          }
          // The last entry is read without a following readTag, so the outer loop sees the next
          // field's tag.
          newArray[i] =
              (PhoneNumber)
                  LiteNanoBridge.readMessageLite(input, 
                      (Parser)
                          PhoneNumber.DEFAULT_INSTANCE
                              .getParserForType());
          this.phoneNumber = newArray;
          break;
        case 26:
          this.id_ = input.readString();
          this.bitField0_ |= 2;
          break;
        case 34:
          this.originalTypedName_ = input.readString();
          this.bitField0_ |= 4;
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
