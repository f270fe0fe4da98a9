/*
 * Holds a protobuf nano message with an optional action text (field 1), an optional due Time
 * (field 2) and an optional recurrence frequency enum stored as an int (field 3). The text and the
 * frequency carry presence bits, while dueTime uses null for absence. mergeFrom accepts only
 * frequency values 0 to 4 and hands any other value back to the base class as an unknown field.
 * That value is then written back out by writeTo and leaves recurrenceFrequency_ untouched.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class RecurringDeadlineAction extends ExtendableMessageNano {

  /**
   * Bit 0x1 marks actionText_ and bit 0x2 marks recurrenceFrequency_; dueTime has no bit.
   */
  private int bitField0_;

  private String actionText_ = "";

  private Time dueTime = null;

  private int recurrenceFrequency_ = 0;

  public RecurringDeadlineAction() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, actionText_);
    }
    // Unlike the bit-tracked fields, dueTime is written whenever it is non-null, which after
    // parsing means field 2 appeared at least once.
    if (dueTime != null) {
      output.writeMessage(2, dueTime);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeInt32(3, recurrenceFrequency_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, actionText_);
    }
    if (dueTime != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, dueTime);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, recurrenceFrequency_);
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
          actionText_ = input.readString();
          bitField0_ |= 0x00000001;
          continue;
        }
        case 18: {
          if (dueTime == null) {
            dueTime = new Time();
          }
          input.readMessage(dueTime);
          continue;
        }
        case 24: {
          // The position is saved before the varint is read, so a rejected value can be rewound
          // and re-read in full by storeUnknownField.
          int position = input.getPosition();
          try {
            int value = input.readRawVarint32();
            // Only known RecurringDeadlineFrequency values are accepted; others are kept as unknown fields.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                recurrenceFrequency_ = value;
                bitField0_ |= 0x00000002;
                break;
              default:
                throw new IllegalArgumentException(value + " is not a valid enum RecurringDeadlineFrequency");
            }
          } catch (IllegalArgumentException e) {
            // A value of 7, say, leaves any earlier frequency and bit 0x2 as they were and is kept
            // as unknown data under tag 24.
            input.rewindToPosition(position);
            storeUnknownField(input, tag);
          }
          continue;
        }
      }
    }
  }
}
