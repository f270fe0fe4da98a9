/*
 * Holds a URL string and an action-text string as a two-field protocol buffer message, and writes,
 * sizes and parses them through the nano coded streams, tracking which fields were read in
 * bitField0_.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class AssistScope extends ExtendableMessageNano {

  /**
   * Bit 0x1 marks url_ as present and bit 0x2 marks actionText_; only mergeFrom sets them.
   */
  private int bitField0_;
  private String url_;
  private String actionText_;

  public AssistScope() {
    bitField0_ = 0;
    url_ = "";
    actionText_ = "";
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // The empty defaults are never written unless parsing set the bit.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, url_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, actionText_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      // For example, a URL of "a.b" adds 5 bytes: a tag byte, a length byte and three characters.
      size += CodedOutputByteBufferNano.computeStringSize(1, url_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, actionText_);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:

          return this;
        // Tag 10 is field 1, length-delimited; tag 18 is field 2.
        case 10:
          url_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        case 18:
          actionText_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        default:
          {
            // When storeUnknownField returns false, parsing stops early.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
      }
    }
  }
}
