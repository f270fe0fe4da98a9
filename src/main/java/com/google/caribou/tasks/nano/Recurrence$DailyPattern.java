/*
 * Holds a daily recurrence pattern as a protobuf nano message: an optional nested time of day plus
 * three scalar fields whose presence is tracked by bits in bitField0_. writeTo and
 * computeSerializedSize test the fields in the same order and under the same presence checks, so
 * the reported size matches the bytes written. mergeFrom delegates to mergeFrom_2, which reads
 * tags until end of input and sets the matching presence bit for each field it accepts.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Recurrence$DailyPattern extends ExtendableMessageNano {

  /**
   * Presence bits: 0x1 marks dayPeriod_, 0x2 allDay_ and 0x4 useAbsoluteTime_. A scalar is written
   * only when its bit is set, whatever its value, so a default value with the bit set is still
   * emitted.
   */
  private int bitField0_ = 0;
  /**
   * Presence of the nested time is marked by a non-null reference rather than a bit.
   */
  private DateTime$Time timeOfDay = null;
  private int dayPeriod_ = 1;
  /**
   * <code>optional bool allDay = 3;</code>
   */
  private boolean allDay_ = false;
  /**
   * <code>optional bool useAbsoluteTime = 4;</code>
   */
  private boolean useAbsoluteTime_ = false;

  public Recurrence$DailyPattern() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (timeOfDay != null) {
      output.writeMessage(1, timeOfDay);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(2, dayPeriod_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeBool(3, allDay_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeBool(4, useAbsoluteTime_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (timeOfDay != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, timeOfDay);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, dayPeriod_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      // A bool field costs its tag's varint size plus one value byte; tag 24 (field 3, varint)
      // fits in one byte, so this adds 2.
      size += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 1;
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeRawVarint32Size(32) + 1;
    }
    return size;
  }

  private final Recurrence$DailyPattern mergeFrom_2(
      CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // readTag returns 0 at end of input, which ends the loop through case 0.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognised tags are kept as unknown field data so super.writeTo emits them again; a
          // false return ends parsing early.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // timeOfDay
          {
            // A repeated field 1 merges into the same nested instance instead of replacing it.
            if (this.timeOfDay == null) {
              this.timeOfDay = new DateTime$Time();
            }
            input.readMessage(this.timeOfDay);
            break;
          }
        }
        case 16: {
          // dayPeriod_
          {
            // The position is saved so a value rejected by DateTime.checkPeriodOrThrow can be
            // rewound and kept as an unknown field rather than failing the parse; the presence bit
            // is set only when the check passes.
            int position = input.getPosition();
            try {
              this.dayPeriod_ = DateTime.checkPeriodOrThrow(input.readRawVarint32());
              bitField0_ |= 0x00000001;
            } catch (IllegalArgumentException e) {
              input.rewindToPosition(position);
              this.storeUnknownField(input, tag);
            }
          }
          break;
        }
        case 24: {
          // allDay_
          {
            this.allDay_ = input.readBool();
          }
          bitField0_ |= 0x00000002;
          break;
        }
        case 32: {
          // useAbsoluteTime_
          {
            this.useAbsoluteTime_ = input.readBool();
          }
          bitField0_ |= 0x00000004;
          break;
        }
      }
    }
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return mergeFrom_2(input);
  }
}
