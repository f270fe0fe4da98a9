/*
 * Holds when a recurrence starts, either as a nested date-time message or as a millisecond value,
 * each optional on its own. writeTo and computeSerializedSize emit the nested message when it is
 * non-null and the millisecond value when bit 0x1 of bitField0_ is set. mergeFrom reads tags until
 * end of input, merges into an existing start date-time and keeps unrecognised tags as unknown
 * data.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Recurrence$RecurrenceStart extends ExtendableMessageNano {

  /**
   * Only bit 0x1 is used, marking startMillis_ as present; a zero value with the bit set is still
   * written.
   */
  private int bitField0_ = 0;
  private DateTime startDateTime = null;
  /**
   * <code>optional int64 startMillis = 2;</code>
   */
  private long startMillis_ = 0L;

  public Recurrence$RecurrenceStart() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (startDateTime != null) {
      output.writeMessage(1, startDateTime);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt64(2, startMillis_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (startDateTime != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, startDateTime);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, startMillis_);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are stored for rewriting; a false return ends parsing.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // startDateTime
          {
            if (this.startDateTime == null) {
              this.startDateTime = new DateTime();
            }
            input.readMessage(this.startDateTime);
            break;
          }
        }
        case 16: {
          // startMillis_
          {
            // Read as a 64-bit varint and stored with no range check.
            this.startMillis_ = input.readRawVarint64();
          }
          bitField0_ |= 0x00000001;
          break;
        }
      }
    }
  }
}
