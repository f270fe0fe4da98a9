/*
 * SchedulingConstraint is a protobuf nano message whose only field is a repeated list of
 * DateTimeConstraint messages, field 1. writeTo and computeSerializedSize walk the array the same
 * way and skip null slots, so the computed size matches what is written. mergeFrom appends newly
 * parsed elements after any already in the array.
 */
package com.google.personalization.assist.annotate.scheduler.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SchedulingConstraint extends ExtendableMessageNano {

  /**
   * Starts as the shared empty array rather than null, although the write and size paths still
   * tolerate null.
   */
  private DateTimeConstraint[] timeConstraint = DateTimeConstraint.emptyArray();

  public SchedulingConstraint() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.timeConstraint != null && this.timeConstraint.length > 0) {
      for (int i = 0; i < this.timeConstraint.length; i++) {
        DateTimeConstraint element = this.timeConstraint[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.timeConstraint != null && this.timeConstraint.length > 0) {
      for (int i = 0; i < this.timeConstraint.length; i++) {
        DateTimeConstraint element = this.timeConstraint[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited. getRepeatedFieldArrayLength counts the run of
        // consecutive tag-10 entries, so the array is grown once per run; e.g. 2 existing plus a
        // run of 3 gives a 5-slot array with new elements in slots 2 to 4.
        case 10: {
          final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          final int currentLength = this.timeConstraint == null ? 0 : this.timeConstraint.length;
          DateTimeConstraint[] result = new DateTimeConstraint[currentLength + arrayLength];
          if (currentLength != 0) {
            System.arraycopy(this.timeConstraint, 0, result, 0, currentLength);
          }
          // Each element except the last is followed by readTag, which consumes the next tag 10 in
          // the run. The last element is read without it, so the main loop reads whatever tag
          // follows the run.
          for (int i = currentLength; i < result.length - 1; i++) {
            result[i] = new DateTimeConstraint();
            input.readMessage(result[i]);
            input.readTag();
          }
          result[result.length - 1] = new DateTimeConstraint();
          input.readMessage(result[result.length - 1]);
          this.timeConstraint = result;
          break;
        }
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

}
