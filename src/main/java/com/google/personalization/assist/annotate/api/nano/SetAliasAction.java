/*
 * Holds a protobuf nano message of three optional strings, a category id, an alias name and an
 * action text, as fields 1 to 3. Each string has a presence bit, and only strings whose bit is set
 * are written, in field order, before any unknown fields kept by the base class.
 * computeSerializedSize mirrors writeTo's checks, and mergeFrom sets the value and bit for each
 * recognized tag, so the last occurrence of a field wins.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SetAliasAction extends ExtendableMessageNano {

  /**
   * Bits 0x1, 0x2 and 0x4 mark categoryId_, aliasName_ and actionText_; an empty string with its
   * bit set is still written.
   */
  private int bitField0_;

  private String categoryId_ = "";

  private String aliasName_ = "";

  private String actionText_ = "";

  public SetAliasAction() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, categoryId_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, aliasName_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, actionText_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      // A set string costs its tag, its length varint and its UTF-8 bytes, e.g. a categoryId_ of
      // "ab" adds 1 + 1 + 2 = 4 bytes.
      size += CodedOutputByteBufferNano.computeStringSize(1, categoryId_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, aliasName_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, actionText_);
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
        default: {
          // When the base class returns false, the parse ends with the fields read so far.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          categoryId_ = input.readString();
          bitField0_ |= 0x00000001;
          continue;
        }
        case 18: {
          aliasName_ = input.readString();
          bitField0_ |= 0x00000002;
          continue;
        }
        case 26: {
          actionText_ = input.readString();
          bitField0_ |= 0x00000004;
          continue;
        }
      }
    }
  }
}
