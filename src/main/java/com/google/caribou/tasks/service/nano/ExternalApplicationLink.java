/*
 * Protobuf nano message holding an enum-valued application code as field 1 and a string id as
 * field 2, with presence tracked in bits 1 and 2 of bitField0_. Only fields whose bit is set are
 * written or counted in the size. mergeFrom accepts application values 1 to 3 and stores any other
 * value as an unknown field instead of failing. Unknown data is written back by super.writeTo
 * after the known fields.
 */
package com.google.caribou.tasks.service.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ExternalApplicationLink extends ExtendableMessageNano {
  private int bitField0_;
  private int application_;
  private String id_;

  public ExternalApplicationLink() {
    this.bitField0_ = 0;
    // Application defaults to 1 but stays unwritten until its presence bit is set by parsing.
    this.application_ = 1;
    this.id_ = "";
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Bit 1 guards application_ and bit 2 guards id_, in the same order as computeSerializedSize.
    if ((this.bitField0_ & 1) != 0) {
      output.writeInt32(1, this.application_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.id_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.application_);
    }
    if ((this.bitField0_ & 2) != 0) {
      return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.id_);
    }
    return computeSerializedSize;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int readTag = input.readTag();
      if (readTag != 0) {
        if (readTag == 8) {
          int position = input.getPosition();
          try {
            int readRawVarint32 = input.readRawVarint32();
            // Accepted range is 1 to 3 inclusive. For example, 0 or 4 throws and is caught just
            // below, leaving application_ and bit 1 unchanged.
            if (readRawVarint32 > 0 && readRawVarint32 <= 3) {
              this.application_ = readRawVarint32;
              this.bitField0_ |= 1;
            } else {
              StringBuilder sb = new StringBuilder(43);
              sb.append(readRawVarint32);
              sb.append(" is not a valid enum Application");
              throw new IllegalArgumentException(sb.toString());
            }
          } catch (IllegalArgumentException e) {
            // Unknown enum values are kept as unknown fields.
            input.rewindToPosition(position);
            storeUnknownField(input, readTag);
          }
        } else if (readTag != 18) {
          if (!super.storeUnknownField(input, readTag)) {
            break;
          }
        } else {
          this.id_ = input.readString();
          this.bitField0_ |= 2;
        }
      } else {
        // A tag of 0 means the input is exhausted.
        return this;
      }
    }
    return this;
  }
}
