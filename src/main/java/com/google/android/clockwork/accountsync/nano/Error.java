/*
 * Protocol buffer nano message for an error: an int code (field 1), a description string (field
 * 2), an int64 timestamp (field 3) and a source string (field 4). Zero and empty values are not
 * written and read back as the defaults.
 */
package com.google.android.clockwork.accountsync.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Error extends ExtendableMessageNano {
  public int code = 0;
  public String description = "";
  public long timestamp = 0;
  public String source = "";

  public Error() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.code != 0) {
      output.writeInt32(1, this.code);
    }
    if (this.description != null && !this.description.equals("")) {
      output.writeString(2, this.description);
    }
    if (this.timestamp != 0) {
      output.writeInt64(3, this.timestamp);
    }
    if (this.source != null && !this.source.equals("")) {
      output.writeString(4, this.source);
    }
    super.writeTo(output);
  }

  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.code != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
    }
    if (this.description != null && !this.description.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.description);
    }
    if (this.timestamp != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
    }
    if (this.source != null && !this.source.equals("")) {
      return size + CodedOutputByteBufferNano.computeStringSize(4, this.source);
    }
    return size;
  }

  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    readLoop:
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          // The code is stored as read, with no range check, unlike the enum fields in the other
          // messages.
          this.code = input.readRawVarint32();
          break;
        case 18:
          this.description = input.readString();
          break;
        // Tag 24 is field 3 as a varint.
        case 24:
          // Reads the varint-encoded timestamp byte by byte.
          long j = 0;
          // Each byte adds its low 7 bits at the next 7-bit offset until a byte has its high bit
          // clear. For example, 0xAC then 0x02 gives 44 plus 2 shifted left by 7, which is 300.
          // Ten bytes (offsets 0 to 63) cover a 64-bit value; if the tenth still has its high bit
          // set, the loop ends and throws.
          for (int i = 0; i < 64; i += 7) {
            byte b = input.readRawByte();
            j |= ((long) (b & 127)) << i;
            if ((b & 128) == 0) {
              this.timestamp = j;
              continue readLoop;
            }
          }
          throw new InvalidProtocolBufferNanoException("CodedInputStream encountered a malformed varint.");
        case 34:
          this.source = input.readString();
          break;
        default:
          // Unrecognised tags are stored so super.writeTo emits them again, and a false return
          // ends the message.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
