/*
 * Defines the top-level recurrence message and the weekday and month range checks that the nested
 * pattern messages use while parsing. It carries a frequency, a repeat interval and optional
 * nested messages for the start, the end and daily, weekly, monthly and yearly patterns, which
 * writeTo and computeSerializedSize emit in field order under the same presence checks.
 * mergeFrom_2 reads tags until end of input, accepts frequency only in 0 through 3 and merges
 * repeated nested messages into existing instances, so a field that appears more than once in the
 * input combines rather than overwrites. Nothing here prevents several pattern messages from being
 * set together.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Recurrence extends ExtendableMessageNano {

  /**
   * Returns value unchanged when it is 1 through 7 and throws IllegalArgumentException otherwise;
   * callers catch it to rewind and keep the raw value as unknown data, so 0 or 8 are never stored
   * as weekdays.
   */
  public static int checkWeekdayOrThrow(int value) {
    switch(value) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
        return value;
      default:
        throw new IllegalArgumentException((new StringBuilder(39)).append(value).append(" is not a valid enum Weekday").toString());
    }
  }

  /**
   * Same contract for months: 1 through 12 pass through, while 0 or 13 throw and end up as unknown
   * data in the caller.
   */
  public static int checkMonthOrThrow(int value) {
    switch(value) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
        return value;
      default:
        throw new IllegalArgumentException((new StringBuilder(37)).append(value).append(" is not a valid enum Month").toString());
    }
  }

  /**
   * Bits: 0x1 frequency_, 0x2 every_; nested messages use null for absence.
   */
  private int bitField0_ = 0;
  private int frequency_ = 0;
  /**
   * Defaults to 1 but is written only when bit 0x2 is set, so an interval never read or marked
   * present stays absent from the output.
   */
  private int every_ = 1;
  /**
   * <code>optional .Recurrence.RecurrenceStart recurrenceStart = 3;</code>
   */
  private Recurrence$RecurrenceStart recurrenceStart = null;
  /**
   * <code>optional .Recurrence.RecurrenceEnd recurrenceEnd = 4;</code>
   */
  private Recurrence$RecurrenceEnd recurrenceEnd = null;
  /**
   * <code>optional .Recurrence.DailyPattern dailyPattern = 5;</code>
   */
  private Recurrence$DailyPattern dailyPattern = null;
  /**
   * <code>optional .Recurrence.WeeklyPattern weeklyPattern = 6;</code>
   */
  private Recurrence$WeeklyPattern weeklyPattern = null;
  /**
   * <code>optional .Recurrence.MonthlyPattern monthlyPattern = 7;</code>
   */
  private Recurrence$MonthlyPattern monthlyPattern = null;
  /**
   * <code>optional .Recurrence.YearlyPattern yearlyPattern = 8;</code>
   */
  private Recurrence$YearlyPattern yearlyPattern = null;

  public Recurrence() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, frequency_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeInt32(2, every_);
    }
    if (recurrenceStart != null) {
      output.writeMessage(3, recurrenceStart);
    }
    if (recurrenceEnd != null) {
      output.writeMessage(4, recurrenceEnd);
    }
    if (dailyPattern != null) {
      output.writeMessage(5, dailyPattern);
    }
    if (weeklyPattern != null) {
      output.writeMessage(6, weeklyPattern);
    }
    if (monthlyPattern != null) {
      output.writeMessage(7, monthlyPattern);
    }
    if (yearlyPattern != null) {
      output.writeMessage(8, yearlyPattern);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, frequency_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, every_);
    }
    if (recurrenceStart != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, recurrenceStart);
    }
    if (recurrenceEnd != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, recurrenceEnd);
    }
    if (dailyPattern != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, dailyPattern);
    }
    if (weeklyPattern != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, weeklyPattern);
    }
    if (monthlyPattern != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, monthlyPattern);
    }
    if (yearlyPattern != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, yearlyPattern);
    }
    return size;
  }

  private final Recurrence mergeFrom_2(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are kept for rewriting; a false return ends parsing.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // frequency_
          {
            // Saved so an out-of-range frequency can be rewound and stored as unknown data instead
            // of aborting the parse.
            int position = input.getPosition();
            try {
              final int value = input.readRawVarint32();
              // Frequency is checked inline against 0 through 3; any other value throws into the
              // catch below, leaving frequency_ and its bit unchanged.
              switch(value) {
                case 0:
                case 1:
                case 2:
                case 3:
                  this.frequency_ = value;
                  bitField0_ |= 0x00000001;
                  break;
                default:
                  throw new IllegalArgumentException((new StringBuilder(41)).append(value).append(" is not a valid enum Frequency").toString());
              }
            } catch (IllegalArgumentException e) {
              input.rewindToPosition(position);
              this.storeUnknownField(input, tag);
            }
          }
          break;
        }
        case 16: {
          // every_
          {
            // Stored as read with no range check, so zero or negative intervals are accepted.
            this.every_ = input.readRawVarint32();
          }
          bitField0_ |= 0x00000002;
          break;
        }
        // Nested message tags are the field number times 8 plus wire type 2: 26 is field 3 here,
        // and 66 is field 8.
        case 26: {
          // recurrenceStart
          {
            if (this.recurrenceStart == null) {
              this.recurrenceStart = new Recurrence$RecurrenceStart();
            }
            // readMessage reads the length prefix and parses only that many bytes into the nested
            // instance.
            input.readMessage(this.recurrenceStart);
            break;
          }
        }
        case 34: {
          // recurrenceEnd
          {
            if (this.recurrenceEnd == null) {
              this.recurrenceEnd = new Recurrence$RecurrenceEnd();
            }
            input.readMessage(this.recurrenceEnd);
            break;
          }
        }
        case 42: {
          // dailyPattern
          {
            if (this.dailyPattern == null) {
              this.dailyPattern = new Recurrence$DailyPattern();
            }
            input.readMessage(this.dailyPattern);
            break;
          }
        }
        case 50: {
          // weeklyPattern
          {
            if (this.weeklyPattern == null) {
              this.weeklyPattern = new Recurrence$WeeklyPattern();
            }
            input.readMessage(this.weeklyPattern);
            break;
          }
        }
        case 58: {
          // monthlyPattern
          {
            if (this.monthlyPattern == null) {
              this.monthlyPattern = new Recurrence$MonthlyPattern();
            }
            input.readMessage(this.monthlyPattern);
            break;
          }
        }
        case 66: {
          // yearlyPattern
          {
            if (this.yearlyPattern == null) {
              this.yearlyPattern = new Recurrence$YearlyPattern();
            }
            input.readMessage(this.yearlyPattern);
            break;
          }
        }
      }
    }
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return mergeFrom_2(input);
  }
}
