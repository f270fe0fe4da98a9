/*
 * Holds a contact record and serializes it in the protobuf nano wire format: a 64-bit id, several
 * string identifiers and names, a photo URL, and repeated EmailAddress and PhoneNumber lists.
 * mergeFrom sets a presence bit in bitField0_ for each scalar it reads. writeTo and
 * computeSerializedSize emit a scalar only when its bit is set, and both visit fields in
 * field-number order. EmailAddress elements are nano messages handled directly, while PhoneNumber
 * elements are lite messages routed through LiteNanoBridge. Presence bit values do not follow
 * field numbers, so each mapping has to be kept the same across all three methods.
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

public final class Contact extends ExtendableMessageNano {
  /**
   * Bit map: 1 focusId (field 1), 2 syntheticContactId (2), 4 gaiaId (8), 8 profileId (3), 16 name
   * (4), 32 givenName (9), 64 photoUrl (6). Changing a field means updating its bit in writeTo,
   * computeSerializedSize and mergeFrom together.
   */
  private int bitField0_ = 0;
  /**
   * Field 1 is encoded as a varint int64, so a negative value takes ten bytes on the wire.
   */
  private long focusId_ = 0L;
  private String syntheticContactId_ = "";
  private String gaiaId_ = "";
  private String profileId_ = "";
  private String name_ = "";
  private String givenName_ = "";
  private EmailAddress[] emailAddress = EmailAddress.emptyArray();
  private PhoneNumber[] phoneNumber = new PhoneNumber[0];
  private String photoUrl_ = "";

  public Contact() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((this.bitField0_ & 1) != 0) {
      output.writeInt64(1, this.focusId_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.syntheticContactId_);
    }
    // Field 3 is gated by bit 8 and field 4 by bit 16; gaiaId, which holds bit 4, is written later
    // as field 8.
    if ((this.bitField0_ & 8) != 0) {
      output.writeString(3, this.profileId_);
    }
    if ((this.bitField0_ & 16) != 0) {
      output.writeString(4, this.name_);
    }
    // Null email entries are skipped, in the size computation as well.
    if (this.emailAddress != null && this.emailAddress.length > 0) {
      for (int i = 0; i < this.emailAddress.length; i++) {
        EmailAddress element = this.emailAddress[i];
        if (element != null) {
          output.writeMessage(5, element);
        }
      }
    }
    if ((this.bitField0_ & 64) != 0) {
      output.writeString(6, this.photoUrl_);
    }
    if (this.phoneNumber != null && this.phoneNumber.length > 0) {
      for (int i = 0; i < this.phoneNumber.length; i++) {
        PhoneNumber element = this.phoneNumber[i];
        if (element != null) {
          // PhoneNumber is a lite message, so it is written through the bridge rather than with
          // writeMessage.
          LiteNanoBridge.writeMessageLite(output, 7, element);
        }
      }
    }
    if ((this.bitField0_ & 4) != 0) {
      output.writeString(8, this.gaiaId_);
    }
    if ((this.bitField0_ & 32) != 0) {
      output.writeString(9, this.givenName_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.focusId_);
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.syntheticContactId_);
    }
    if ((this.bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.profileId_);
    }
    if ((this.bitField0_ & 16) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.name_);
    }
    if (this.emailAddress != null && this.emailAddress.length > 0) {
      for (int i = 0; i < this.emailAddress.length; i++) {
        EmailAddress element = this.emailAddress[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(5, element);
        }
      }
    }
    if ((this.bitField0_ & 64) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.photoUrl_);
    }
    if (this.phoneNumber != null && this.phoneNumber.length > 0) {
      for (int i = 0; i < this.phoneNumber.length; i++) {
        PhoneNumber element = this.phoneNumber[i];
        if (element != null) {
          // Lite size formula, which matches the bridge write used for field 7.
          size += CodedOutputStream.computeMessageSize(7, element);
        }
      }
    }
    if ((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.gaiaId_);
    }
    if ((this.bitField0_ & 32) != 0) {
      // Returning here gives the same result as adding and falling through.
      return size + CodedOutputByteBufferNano.computeStringSize(9, this.givenName_);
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
        // 8 is field 1 with wire type 0 (varint), and the raw 64-bit varint is stored as it is.
        case 8:
          this.focusId_ = input.readRawVarint64();
          this.bitField0_ |= 1;
          break;
        case 18:
          this.syntheticContactId_ = input.readString();
          this.bitField0_ |= 2;
          break;
        case 26:
          this.profileId_ = input.readString();
          this.bitField0_ |= 8;
          break;
        case 34:
          this.name_ = input.readString();
          this.bitField0_ |= 16;
          break;
        case 42:
          // 42 is field 5. Trace: with one stored email and two consecutive incoming entries,
          // length is 2, the array grows to 3, and slots 1 and 2 are filled.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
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
        case 50:
          this.photoUrl_ = input.readString();
          this.bitField0_ |= 64;
          break;
        case 58:
          // Same growth scheme for field 7 (tag 58); it uses separate locals because every case
          // shares one switch scope.
          int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
          int i2 = this.phoneNumber == null ? 0 : this.phoneNumber.length;
          PhoneNumber[] newArray2 = new PhoneNumber[i2 + length2];
          if (i2 != 0) {
            System.arraycopy(this.phoneNumber, 0, newArray2, 0, i2);
          }
          while (i2 < newArray2.length - 1) {
            // The PhoneNumber parser is obtained from the default instance with GET_PARSER_ and
            // handed to the bridge, which reads one length-delimited lite message.
            newArray2[i2] =
                (PhoneNumber)
                    LiteNanoBridge.readMessageLite(input, 
                        (Parser)
                            PhoneNumber.DEFAULT_INSTANCE
                                .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                                    GeneratedMessageLite.MethodToInvoke.GET_PARSER_, null));
            // Consumes the next field-7 tag of the run; this is left out after the last element so
            // the outer loop reads the following tag.
            input.readTag();
            i2++;
          }
          newArray2[i2] =
              (PhoneNumber)
                  LiteNanoBridge.readMessageLite(input, 
                      (Parser)
                          PhoneNumber.DEFAULT_INSTANCE
                              .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                                  GeneratedMessageLite.MethodToInvoke.GET_PARSER_, null));
          this.phoneNumber = newArray2;
          break;
        // 66 is field 8, stored under presence bit 4.
        case 66:
          this.gaiaId_ = input.readString();
          this.bitField0_ |= 4;
          break;
        // 74 is field 9, stored under presence bit 32.
        case 74:
          this.givenName_ = input.readString();
          this.bitField0_ |= 32;
          break;
        default:
          // A false return from storeUnknownField ends the merge with what has been read.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
