/*
 * Protocol buffer nano message holding an account's name (field 1) and type (field 2) as strings,
 * with hand-written encoding, size and decoding.
 */
package com.google.android.clockwork.accountsync.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Account extends ExtendableMessageNano {
  /**
   * A single shared zero-length array, created once under the library lock with a double check;
   * volatile makes the published array visible to other threads.
   */
  public static volatile Account[] _emptyArray;
  public String name = "";
  public String type = "";

  public static Account[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Account[0];
        }
      }
    }
    return _emptyArray;
  }

  public Account() {
    this.unknownFieldData = null;
    // -1 marks the serialized size as not yet computed.
    this.cachedSize = -1;
  }

  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null or empty strings are not written, and decoding such a message leaves the field at its
    // default.
    if (this.name != null && !this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (this.type != null && !this.type.equals("")) {
      output.writeString(2, this.type);
    }
    super.writeTo(output);
  }

  /**
   * Applies the same skip conditions as writeTo, or length prefixes written by enclosing messages
   * would not match the bytes.
   */
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.name != null && !this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (this.type != null && !this.type.equals("")) {
      return size + CodedOutputByteBufferNano.computeStringSize(2, this.type);
    }
    return size;
  }

  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tag 10 is field 1 and 18 is field 2, both length-delimited (field number shifted left by
      // 3, plus wire type 2). Tag 0 means end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 18:
          this.type = input.readString();
          break;
        default:
          // Other fields are kept as unknown data, and a false return, as at an end-group tag,
          // ends the message.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
