/*
 * Holds a weekly recurrence pattern as a list of weekday values, each limited by
 * Recurrence.checkWeekdayOrThrow to 1 through 7. Values are written unpacked, one tag per element,
 * while mergeFrom_2 accepts both unpacked (tag 8) and packed (tag 10) input and appends the valid
 * values to the array already held. Out-of-range values are saved as unknown field data, so they
 * are written back by super.writeTo.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Recurrence$WeeklyPattern extends ExtendableMessageNano {

  /**
   * Starts as the shared empty array; parsing replaces it with a new array rather than filling it
   * in place.
   */
  private int[] weekDay = WireFormatNano.EMPTY_INT_ARRAY;

  public Recurrence$WeeklyPattern() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (weekDay != null && weekDay.length > 0) {
      for (int i = 0; i < weekDay.length; i++) {
        output.writeInt32(1, weekDay[i]);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (weekDay != null && weekDay.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < weekDay.length; i++) {
        dataSize += CodedOutputByteBufferNano
          .computeInt32SizeNoTag(weekDay[i]);
      }
      size += dataSize;
      // Tag 8 is one byte, so each element adds one byte of tag on top of its varint size.
      size += 1 * weekDay.length;
    }
    return size;
  }

  private final Recurrence$WeeklyPattern mergeFrom_2(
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
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 8);
          {
            // count tracks only values that pass the weekday check, so newArray can end with
            // unused slots.
            int count = 0;
            int[] newArray = new int[arrayLength];
            for (int i = 0; i < arrayLength; i++) {
              if (i != 0) {
                input.readTag();
              }
              // Saved so a rejected value can be rewound and read again as an unknown varint under
              // the same tag.
              final int position = input.getPosition();
              try {
                newArray[count] = Recurrence.checkWeekdayOrThrow(input.readRawVarint32());
                count++;
              } catch (IllegalArgumentException e) {
                input.rewindToPosition(position);
                this.storeUnknownField(input, tag);
              }
            }
            if (count != 0) {
              int i = this.weekDay == null ? 0 : this.weekDay.length;
              // When nothing was held and every value was valid, the scratch array is used
              // directly; otherwise only the first count entries are appended. For example,
              // existing [2] and run [3, 9, 5] give count 2 and the result [2, 3, 5].
              if (i == 0 && count == newArray.length) {
                this.weekDay = newArray;
              } else {
                int[] newArray2 = new int[i + count];
                if (i != 0) {
                  System.arraycopy(this.weekDay, 0, newArray2, 0, i);
                }
                System.arraycopy(newArray, 0, newArray2, i, count);
                this.weekDay = newArray2;
              }
            }
          }
          break;
        }
        case 10: {
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int count = 0;
          int position = input.getPosition();
          // First pass only counts the valid values in the packed run
          while (input.getBytesUntilLimit() > 0) {
            try {
              Recurrence.checkWeekdayOrThrow(input.readRawVarint32());
              count++;
            } catch (IllegalArgumentException e) {
              // Invalid values are skipped in this counting pass; they are stored as unknown data
              // in the second pass.
              continue;
            }
          }
          // With no valid value in the block, the array is left unchanged and the reader already
          // stands at the limit.
          if (count != 0) {
            input.rewindToPosition(position);
            int i = this.weekDay == null ? 0 : this.weekDay.length;
            int[] newArray = new int[i + count];
            if (i != 0) {
              System.arraycopy(this.weekDay, 0, newArray, 0, i);
            }
            while (input.getBytesUntilLimit() > 0) {
              final int p = input.getPosition();
              try {
                newArray[i] = Recurrence.checkWeekdayOrThrow(input.readRawVarint32());
                i++;
              } catch (IllegalArgumentException e) {
                input.rewindToPosition(p);
                // Rejected packed values are stored under the unpacked tag 8, so they are written
                // back as separate varint entries.
                this.storeUnknownField(input, 8);
              }
            }
            this.weekDay = newArray;
          }
          input.popLimit(limit);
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
