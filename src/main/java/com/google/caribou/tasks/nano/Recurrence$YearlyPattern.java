/*
 * Holds a yearly recurrence pattern: an optional nested Recurrence$MonthlyPattern plus a list of
 * month values limited by Recurrence.checkMonthOrThrow to 1 through 12. writeTo and
 * computeSerializedSize write the nested message when it is non-null and each month as its own
 * tag-16 entry. mergeFrom_2 reads the month list in unpacked (tag 16) or packed (tag 18) form,
 * appends valid months to those already held and keeps out-of-range ones as unknown field data.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Recurrence$YearlyPattern extends ExtendableMessageNano {

  private Recurrence$MonthlyPattern monthlyPattern = null;
  /**
   * Starts as the shared empty array; parsing installs a new array instead of writing into it.
   */
  private int[] yearMonth = WireFormatNano.EMPTY_INT_ARRAY;

  public Recurrence$YearlyPattern() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (monthlyPattern != null) {
      output.writeMessage(1, monthlyPattern);
    }
    if (yearMonth != null && yearMonth.length > 0) {
      for (int i = 0; i < yearMonth.length; i++) {
        output.writeInt32(2, yearMonth[i]);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (monthlyPattern != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, monthlyPattern);
    }
    if (yearMonth != null && yearMonth.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < yearMonth.length; i++) {
        dataSize += CodedOutputByteBufferNano
          .computeInt32SizeNoTag(yearMonth[i]);
      }
      size += dataSize;
      // Tag 16 (field 2, varint) is one byte, so each month adds one byte of tag on top of its
      // value.
      size += 1 * yearMonth.length;
    }
    return size;
  }

  private final Recurrence$YearlyPattern mergeFrom_2(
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
        case 10: {
          // monthlyPattern
          {
            // A repeated field 1 merges into the existing nested pattern instead of replacing it.
            if (this.monthlyPattern == null) {
              this.monthlyPattern = new Recurrence$MonthlyPattern();
            }
            input.readMessage(this.monthlyPattern);
            break;
          }
        }
        case 16: {
          // Counts the run of consecutive tag-16 entries starting with the one just read, so
          // storage is sized once for the run.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 16);
          {
            int count = 0;
            int[] newArray = new int[arrayLength];
            for (int i = 0; i < arrayLength; i++) {
              if (i != 0) {
                input.readTag();
              }
              final int position = input.getPosition();
              try {
                // Only months that pass the check advance count, so invalid entries leave trailing
                // unused slots.
                newArray[count] = Recurrence.checkMonthOrThrow(input.readRawVarint32());
                count++;
              } catch (IllegalArgumentException e) {
                input.rewindToPosition(position);
                this.storeUnknownField(input, tag);
              }
            }
            if (count != 0) {
              int i = this.yearMonth == null ? 0 : this.yearMonth.length;
              // Used as is only when nothing was held and no entry was rejected; otherwise the
              // valid prefix is appended. For example, existing [1] and run [4, 13, 6] give count
              // 2 and the result [1, 4, 6].
              if (i == 0 && count == newArray.length) {
                this.yearMonth = newArray;
              } else {
                int[] newArray2 = new int[i + count];
                if (i != 0) {
                  System.arraycopy(this.yearMonth, 0, newArray2, 0, i);
                }
                System.arraycopy(newArray, 0, newArray2, i, count);
                this.yearMonth = newArray2;
              }
            }
          }
          break;
        }
        case 18: {
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int count = 0;
          int position = input.getPosition();
          // First pass only counts the valid values in the packed run
          while (input.getBytesUntilLimit() > 0) {
            try {
              Recurrence.checkMonthOrThrow(input.readRawVarint32());
              count++;
            } catch (IllegalArgumentException e) {
              // Rejected months are only skipped while counting; the second pass stores them as
              // unknown data.
              continue;
            }
          }
          // With no valid month in the block, yearMonth is untouched and the reader is already at
          // the limit.
          if (count != 0) {
            input.rewindToPosition(position);
            int i = this.yearMonth == null ? 0 : this.yearMonth.length;
            int[] newArray = new int[i + count];
            if (i != 0) {
              System.arraycopy(this.yearMonth, 0, newArray, 0, i);
            }
            while (input.getBytesUntilLimit() > 0) {
              final int p = input.getPosition();
              try {
                newArray[i] = Recurrence.checkMonthOrThrow(input.readRawVarint32());
                i++;
              } catch (IllegalArgumentException e) {
                input.rewindToPosition(p);
                // Rejected packed months are kept under the unpacked tag 16, so they are written
                // back as individual entries.
                this.storeUnknownField(input, 16);
              }
            }
            this.yearMonth = newArray;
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
