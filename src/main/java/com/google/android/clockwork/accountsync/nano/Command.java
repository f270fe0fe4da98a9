/*
 * Protocol buffer nano message for a command: an int type (values 1 to 5) in field 1 and a
 * repeated Account list in field 2. Decoding appends accounts to any already present, and encoding
 * skips null array slots.
 */
package com.google.android.clockwork.accountsync.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Command extends ExtendableMessageNano {
  public int type = 1;
  /**
   * Starts as the shared empty array, so callers can iterate without a null check; mergeFrom
   * replaces it with a larger array rather than editing it.
   */
  public Account[] accounts = Account.emptyArray();

  public Command() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.type != 1) {
      output.writeInt32(1, this.type);
    }
    // Each non-null account is written as its own field-2 entry. Null slots are skipped both here
    // and in computeSerializedSize, which keeps the two in step.
    if (this.accounts != null && this.accounts.length > 0) {
      for (int i = 0; i < this.accounts.length; i++) {
        Account element = this.accounts[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != 1) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (this.accounts != null && this.accounts.length > 0) {
      for (int i = 0; i < this.accounts.length; i++) {
        Account element = this.accounts[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Values outside 1 to 5 are rewound and kept as unknown data, leaving type unchanged.
        case 8:
          int position = input.getPosition();
          int value = input.readRawVarint32();
          switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
              this.type = value;
              break;
            default:
              input.rewindToPosition(position);
              storeUnknownField(input, tag);
              break;
          }
          break;
        case 18:
          // Counts how many field-2 entries follow back to back, starting with the one whose tag
          // was just read, without consuming them.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          // The new array holds the old entries followed by the incoming ones. For example, 1
          // existing account and 2 incoming give length 3, with filling starting at index 1.
          int i = this.accounts == null ? 0 : this.accounts.length;
          Account[] newArray = new Account[(arrayLength + i)];
          if (i != 0) {
            System.arraycopy(this.accounts, 0, newArray, 0, i);
          }
          // Every element but the last consumes the next tag, which is known to be 18. The last
          // one stops after its message, so the outer loop reads the tag that follows.
          while (i < newArray.length - 1) {
            newArray[i] = new Account();
            input.readMessage(newArray[i]);
            input.readTag();
            i++;
          }
          newArray[i] = new Account();
          input.readMessage(newArray[i]);
          this.accounts = newArray;
          break;
        default:
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
