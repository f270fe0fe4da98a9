/*
 * Holds how a recurrence ends: an optional end date-time message, an end time in milliseconds, an
 * occurrence count, an auto-renew flag and an auto-renew limit date-time. Nested messages mark
 * presence by being non-null and scalars by bits in bitField0_. writeTo and computeSerializedSize
 * check the fields in the same order, so the reported size matches what is written. mergeFrom
 * reads tags until end of input, merges a repeated nested message into the existing instance and
 * stores unrecognised tags as unknown data.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Recurrence$RecurrenceEnd extends ExtendableMessageNano {

  /**
   * Bits: 0x1 endMillis_, 0x2 numOccurrences_, 0x4 autoRenew_; the two DateTime fields use null
   * for absence instead.
   */
  private int bitField0_ = 0;
  private DateTime endDateTime = null;
  /**
   * <code>optional int64 endMillis = 2;</code>
   */
  private long endMillis_ = 0L;
  /**
   * <code>optional int32 numOccurrences = 3;</code>
   */
  private int numOccurrences_ = 0;
  /**
   * <code>optional bool autoRenew = 4;</code>
   */
  private boolean autoRenew_ = false;
  /**
   * <code>optional .DateTime autoRenewUntil = 5;</code>
   */
  private DateTime autoRenewUntil = null;

  public Recurrence$RecurrenceEnd() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (endDateTime != null) {
      output.writeMessage(1, endDateTime);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt64(2, endMillis_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeInt32(3, numOccurrences_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeBool(4, autoRenew_);
    }
    if (autoRenewUntil != null) {
      output.writeMessage(5, autoRenewUntil);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (endDateTime != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, endDateTime);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, endMillis_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, numOccurrences_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      // Tag 32 (field 4, varint) takes one byte and the bool value one more, so this adds 2.
      size += CodedOutputByteBufferNano.computeRawVarint32Size(32) + 1;
    }
    if (autoRenewUntil != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, autoRenewUntil);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag of 0 means end of input and returns through case 0.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognised fields are kept so they are written back; a false return stops parsing.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // endDateTime
          {
            // A second endDateTime entry merges into the existing instance rather than replacing
            // it.
            if (this.endDateTime == null) {
              this.endDateTime = new DateTime();
            }
            input.readMessage(this.endDateTime);
            break;
          }
        }
        case 16: {
          // endMillis_
          {
            // Read as a 64-bit varint, so millisecond values beyond the int range are kept whole.
            this.endMillis_ = input.readRawVarint64();
          }
          bitField0_ |= 0x00000001;
          break;
        }
        case 24: {
          // numOccurrences_
          {
            // Accepted as read with no range check, including zero or negative counts.
            this.numOccurrences_ = input.readRawVarint32();
          }
          bitField0_ |= 0x00000002;
          break;
        }
        case 32: {
          // autoRenew_
          {
            this.autoRenew_ = input.readBool();
          }
          bitField0_ |= 0x00000004;
          break;
        }
        // Tag 42 is field 5 with the length-delimited wire type, the nested autoRenewUntil
        // message.
        case 42: {
          // autoRenewUntil
          {
            if (this.autoRenewUntil == null) {
              this.autoRenewUntil = new DateTime();
            }
            input.readMessage(this.autoRenewUntil);
            break;
          }
        }
      }
    }
  }
}
