/*
 * ChainIdProto$ChainId is a protobuf nano message with three optional string fields, numbered 1 to
 * 3. Each parsed field sets its own bit in bitField0_, and writeTo and computeSerializedSize emit
 * a field only when its bit is set, so a field parsed as an empty string is still written.
 * Unrecognized tags are kept as unknown field data and written back after the known fields.
 */
package localsearch.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ChainIdProto$ChainId extends
         ExtendableMessageNano {

  /**
   * Extension descriptor that ties this message type, as a message-typed extension, to the given
   * field number.
   */
  private static final Extension messageSetExtension = Extension.createMessageTyped(
      Extension.TYPE_MESSAGE, ChainIdProto$ChainId.class, 513837426L);
  private static final ChainIdProto$ChainId[] EMPTY_ARRAY = new ChainIdProto$ChainId[0];
  /**
   * Presence bits: 0x1 for prominentEntityId_, 0x2 for sitechunk_, 0x4 for category_.
   */
  private int bitField0_;
  private String prominentEntityId_;
  private String sitechunk_;
  private String category_;

  /**
   * The strings default to empty with no presence bits set, so a new instance writes none of the
   * three fields.
   */
  public ChainIdProto$ChainId() {
    this.prominentEntityId_ = "";
    this.sitechunk_ = "";
    this.category_ = "";
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((this.bitField0_ & 0x1) != 0) {
      output.writeString(1, this.prominentEntityId_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.writeString(2, this.sitechunk_);
    }
    if ((this.bitField0_ & 0x4) != 0) {
      output.writeString(3, this.category_);
    }
    super.writeTo(output);
  }

  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.prominentEntityId_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.sitechunk_);
    }
    if ((this.bitField0_ & 0x4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.category_);
    }
    return size;
  }

  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // Tags 10, 18 and 26 are fields 1, 2 and 3 in length-delimited form. A repeated tag
      // overwrites the earlier string.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.prominentEntityId_ = input.readString();
          this.bitField0_ |= 0x1;
          break;
        case 18:
          this.sitechunk_ = input.readString();
          this.bitField0_ |= 0x2;
          break;
        case 26:
          this.category_ = input.readString();
          this.bitField0_ |= 0x4;
          break;
        default:
          // When storeUnknownField returns false, parsing stops and the message is returned as
          // read so far.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
