/*
 * Holds a monthly recurrence pattern as a protobuf nano message: a repeated list of day numbers
 * plus day-of-week options. Scalar presence is tracked by bits in bitField0_, which writeTo and
 * computeSerializedSize test in the same order so the computed size matches the output.
 * mergeFrom_2 accepts the day list in both unpacked (tag 8) and packed (tag 10) form and appends
 * to the values already held, so repeated merges accumulate days. weekDay_ is checked against the
 * Weekday range, and an out-of-range value is kept as unknown data.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Recurrence$MonthlyPattern extends ExtendableMessageNano {

  /**
   * Bits: 0x1 lastDay_, 0x2 useLastDayIfMonthDayPastEnd_, 0x4 weekDay_, 0x8 weekDayNumber_, 0x10
   * lastWeek_. The bit order differs from the field numbers, so match on the mask used in each
   * method rather than on the field number.
   */
  private int bitField0_ = 0;
  /**
   * Starts as the shared empty array; parsing always installs a newly allocated array instead of
   * writing into this one.
   */
  private int[] monthDay = WireFormatNano.EMPTY_INT_ARRAY;
  private boolean lastDay_ = false;
  /**
   * <code>optional bool useLastDayIfMonthDayPastEnd = 6;</code>
   */
  private boolean useLastDayIfMonthDayPastEnd_ = false;
  /**
   * <pre>
   * Day-of-week pattern
   * </pre>
   *
   * <code>optional .Recurrence.Weekday weekDay = 3;</code>
   */
  private int weekDay_ = 1;
  /**
   * <code>optional int32 weekDayNumber = 4;</code>
   */
  private int weekDayNumber_ = 0;
  /**
   * <code>optional bool lastWeek = 5;</code>
   */
  private boolean lastWeek_ = false;

  public Recurrence$MonthlyPattern() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Days are written unpacked, one tag-8 entry per element, even though the parser also accepts
    // the packed form.
    if (monthDay != null && monthDay.length > 0) {
      for (int i = 0; i < monthDay.length; i++) {
        output.writeInt32(1, monthDay[i]);
      }
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeBool(2, lastDay_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeInt32(3, weekDay_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeInt32(4, weekDayNumber_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeBool(5, lastWeek_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeBool(6, useLastDayIfMonthDayPastEnd_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (monthDay != null && monthDay.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < monthDay.length; i++) {
        dataSize += CodedOutputByteBufferNano
          .computeInt32SizeNoTag(monthDay[i]);
      }
      size += dataSize;
      // Each element carries its own tag, and tag 8 is one byte, so the overhead is one byte per
      // element; three days add 3.
      size += 1 * monthDay.length;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeRawVarint32Size(16) + 1;
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, weekDay_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, weekDayNumber_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += CodedOutputByteBufferNano.computeRawVarint32Size(40) + 1;
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeRawVarint32Size(48) + 1;
    }
    return size;
  }

  private final Recurrence$MonthlyPattern mergeFrom_2(
      CodedInputByteBufferNano input) throws IOException {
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
        case 8: {
          // Counts the run of consecutive tag-8 entries starting with the one just read, so the
          // array is grown once for the whole run.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 8);
          {
            int i = this.monthDay == null ? 0 : this.monthDay.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.monthDay, 0, newArray, 0, i);
            }
            // Every element but the last is followed by reading the next tag, which belongs to the
            // same run; the last stops before the following tag so the outer loop reads it.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readRawVarint32();
              input.readTag();
            }
            newArray[i] = input.readRawVarint32();
            this.monthDay = newArray;
          }
          break;
        }
        case 10: {
          // Packed form is one length-prefixed block of varints: the first pass counts values
          // inside the pushed limit, then the reader rewinds and reads them again into an array
          // grown by that count.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int position = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readRawVarint32();
            arrayLength++;
          }
          input.rewindToPosition(position);
          int i = this.monthDay == null ? 0 : this.monthDay.length;
          int[] newArray = new int[i + arrayLength];

          if (i != 0) {
            System.arraycopy(this.monthDay, 0, newArray, 0, i);
          }
          while (i < newArray.length) {
            newArray[i] = input.readRawVarint32();
            i++;
          }
          this.monthDay = newArray;
          // Restores the enclosing limit so parsing resumes after the packed block.
          input.popLimit(limit);
          break;
        }
        case 16: {
          // lastDay_
          {
            this.lastDay_ = input.readBool();
          }
          bitField0_ |= 0x00000001;
          break;
        }
        case 24: {
          // weekDay_
          {
            // A weekday outside 1 through 7 is rewound and stored as unknown data, and bit 0x4
            // stays clear.
            int position = input.getPosition();
            try {
              this.weekDay_ = Recurrence.checkWeekdayOrThrow(input.readRawVarint32());
              bitField0_ |= 0x00000004;
            } catch (IllegalArgumentException e) {
              input.rewindToPosition(position);
              this.storeUnknownField(input, tag);
            }
          }
          break;
        }
        case 32: {
          // weekDayNumber_
          {
            // Stored as read with no range check, so zero or negative values are accepted.
            this.weekDayNumber_ = input.readRawVarint32();
          }
          bitField0_ |= 0x00000008;
          break;
        }
        case 40: {
          // lastWeek_
          {
            this.lastWeek_ = input.readBool();
          }
          bitField0_ |= 0x00000010;
          break;
        }
        case 48: {
          // useLastDayIfMonthDayPastEnd_
          {
            this.useLastDayIfMonthDayPastEnd_ = input.readBool();
          }
          bitField0_ |= 0x00000002;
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
