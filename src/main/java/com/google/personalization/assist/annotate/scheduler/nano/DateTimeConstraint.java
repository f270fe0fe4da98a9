/*
 * DateTimeConstraint is a protobuf nano message that holds an enum constraint type as field 1 and
 * an optional nested DateTime as field 2. writeTo and computeSerializedSize check the same
 * conditions in the same order, so the computed size matches the bytes written. mergeFrom hands
 * off to mergeFrom_2, which reads tags until the input ends. For the enum, the presence bit in
 * bitField0_ decides whether it is written, not its value.
 */
package com.google.personalization.assist.annotate.scheduler.nano;

import com.google.caribou.tasks.nano.DateTime;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DateTimeConstraint extends ExtendableMessageNano {
  /**
   * Shared zero-length array, created lazily under double-checked locking; volatile makes the
   * assigned array visible to other threads without them entering the lock.
   */
  private static volatile DateTimeConstraint[] _emptyArray;

  public static DateTimeConstraint[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new DateTimeConstraint[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Bit 1 records that constraintType_ was parsed, so an explicit 0 is still serialized while an
   * unset field is skipped.
   */
  private int bitField0_ = 0;

  private int constraintType_ = 0;

  private DateTime datetime = null;

  public DateTimeConstraint() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 1) != 0) {
      output.writeInt32(1, this.constraintType_);
    }
    if (this.datetime != null) {
      output.writeMessage(2, this.datetime);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.constraintType_);
    }
    if (this.datetime != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.datetime);
    }
    return size;
  }

  private final DateTimeConstraint mergeFrom_2(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 sent as a varint. The position just after the tag is saved so that an
        // out-of-range value can be rewound and re-read as unknown data.
        case 8: {
          final int value = input.getPosition();
          try {
            final int rawValue = input.readRawVarint32();
            // Only raw values 0 through 5 are accepted. A raw 7, for example, throws, is caught
            // below and is stored as unknown data, leaving the earlier value and presence bit as
            // they were.
            switch (rawValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                this.constraintType_ = rawValue;
                bitField0_ |= 1;
                break;
              default:
                throw new IllegalArgumentException(new StringBuilder(54).append(rawValue)
                    .append(" is not a valid enum DateTimeConstraintType").toString());
            }
          } catch (IllegalArgumentException e) {
            // Unknown enum values are kept as unknown field data.
            input.rewindToPosition(value);
            storeUnknownField(input, tag);
          }
          break;
        }
        // Tag 18 is field 2, length-delimited. An existing DateTime is reused, so repeated
        // occurrences merge into one object instead of replacing it.
        case 18:
          if (this.datetime == null) {
            this.datetime = new DateTime();
          }
          input.readMessage(this.datetime);
          break;
        default:
          // Any other tag is kept in unknownFieldData; when storeUnknownField returns false,
          // parsing ends and the message read so far is returned.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return mergeFrom_2(input);
  }

}
