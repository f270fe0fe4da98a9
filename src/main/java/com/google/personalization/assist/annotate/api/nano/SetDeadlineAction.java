/*
 * Holds a protobuf nano message with two optional strings, an event name (field 1) and an action
 * text (field 2), each tracked by a presence bit. writeTo emits only the strings whose bit is set
 * and then the base class's unknown fields, and computeSerializedSize counts the same bytes.
 * mergeFrom reads tags 10 and 18 into the strings and keeps the last value of each.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SetDeadlineAction extends ExtendableMessageNano {

  /**
   * Bit 0x1 marks eventName_ and bit 0x2 marks actionText_; mergeFrom only sets bits.
   */
  private int bitField0_;

  private String eventName_ = "";

  private String actionText_ = "";

  public SetDeadlineAction() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, eventName_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, actionText_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    // Starting from the base class size counts the unknown fields, so the total matches what
    // super.writeTo appends.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, eventName_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, actionText_);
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
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          eventName_ = input.readString();
          bitField0_ |= 0x00000001;
          continue;
        }
        case 18: {
          actionText_ = input.readString();
          bitField0_ |= 0x00000002;
          continue;
        }
      }
    }
  }
}
