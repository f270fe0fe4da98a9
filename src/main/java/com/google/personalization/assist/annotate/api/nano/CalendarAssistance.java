/*
 * Holds a calendar-style record made of four optional strings and a repeated list of EmailAddress
 * messages, and converts it to and from the protobuf nano wire format. Each string has a presence
 * bit in bitField0_ (1 title, 2 description, 4 url, 8 urlText). mergeFrom sets the bit, and
 * writeTo and computeSerializedSize test it, so a string is emitted only after it has been read
 * in. writeTo and computeSerializedSize walk the fields in the same order and must stay in step.
 * Tags the class does not recognize are kept by the superclass and written after the known fields.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CalendarAssistance extends ExtendableMessageNano {
  /**
   * Presence bits for the four string fields only; attendee has no bit and is written whenever it
   * holds non-null elements.
   */
  private int bitField0_ = 0;
  private String title_ = "";
  private String description_ = "";
  private String url_ = "";
  private String urlText_ = "";
  /**
   * Repeated field 5; it starts empty rather than null, though every loop over it still checks for
   * null.
   */
  private EmailAddress[] attendee = EmailAddress.emptyArray();

  public CalendarAssistance() {
    this.unknownFieldData = null;
    // A cachedSize of -1 marks the serialized size as not yet computed.
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((this.bitField0_ & 1) != 0) {
      output.writeString(1, this.title_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.description_);
    }
    if ((this.bitField0_ & 4) != 0) {
      output.writeString(3, this.url_);
    }
    if ((this.bitField0_ & 8) != 0) {
      output.writeString(4, this.urlText_);
    }
    // Null entries are skipped, so fewer messages than attendee.length may be written.
    if (this.attendee != null && this.attendee.length > 0) {
      for (int i = 0; i < this.attendee.length; i++) {
        EmailAddress element = this.attendee[i];
        if (element != null) {
          output.writeMessage(5, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    // Starts from the superclass size, which covers stored unknown fields and matches the
    // super.writeTo call at the end of writeTo.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.description_);
    }
    if ((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.url_);
    }
    if ((this.bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.urlText_);
    }
    if (this.attendee != null && this.attendee.length > 0) {
      for (int i = 0; i < this.attendee.length; i++) {
        EmailAddress element = this.attendee[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(5, element);
        }
      }
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is the field number shifted left by 3, OR'd with the wire type: 10 is field 1 with
      // type 2 (length-delimited), and 42 is field 5; tag 0 means end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.title_ = input.readString();
          this.bitField0_ |= 1;
          break;
        case 18:
          this.description_ = input.readString();
          this.bitField0_ |= 2;
          break;
        case 26:
          this.url_ = input.readString();
          this.bitField0_ |= 4;
          break;
        case 34:
          this.urlText_ = input.readString();
          this.bitField0_ |= 8;
          break;
        case 42:
          // Counts the current entry plus any field-5 entries directly after it, so the array
          // grows once per run; e.g. two held attendees and three incoming entries give length 3
          // and an array of 5, filled at indices 2, 3 and 4.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = this.attendee == null ? 0 : this.attendee.length;
          EmailAddress[] newArray = new EmailAddress[i + length];
          if (i != 0) {
            System.arraycopy(this.attendee, 0, newArray, 0, i);
          }
          // Every element but the last is followed by readTag to consume the next field-5 tag; the
          // last is not, so the outer loop reads the tag that follows the run.
          while (i < newArray.length - 1) {
            newArray[i] = new EmailAddress();
            input.readMessage(newArray[i]);
            input.readTag();
            i++;
          }
          newArray[i] = new EmailAddress();
          input.readMessage(newArray[i]);
          this.attendee = newArray;
          break;
        default:
          // Unknown tags are stored so they survive a rewrite; a false return stops parsing and
          // returns the message as merged so far.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
