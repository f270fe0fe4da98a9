/*
 * Top-level protocol buffer nano envelope: an int type in field 1 plus optional Command, Event,
 * SmartDevicePayload and Error sub-messages in fields 2 to 5. writeTo and computeSerializedSize
 * skip defaults under identical conditions, and mergeFrom fills fields in place as their tags
 * arrive.
 */
package com.google.android.clockwork.accountsync.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class AccountMessage extends ExtendableMessageNano {
  /**
   * The default 1 is never written, so a decoded message without field 1 reads back as 1.
   */
  public int type = 1;
  public Command command = null;
  public Event event = null;
  public SmartDevicePayload smartDevicePayload = null;
  public Error error = null;

  public AccountMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.type != 1) {
      output.writeInt32(1, this.type);
    }
    // Sub-messages are written only when non-null, so setting one to null removes it from the
    // output.
    if (this.command != null) {
      output.writeMessage(2, this.command);
    }
    if (this.event != null) {
      output.writeMessage(3, this.event);
    }
    if (this.smartDevicePayload != null) {
      output.writeMessage(4, this.smartDevicePayload);
    }
    if (this.error != null) {
      output.writeMessage(5, this.error);
    }
    super.writeTo(output);
  }

  /**
   * Mirrors writeTo field by field so the computed size matches the bytes written.
   */
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != 1) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (this.command != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.command);
    }
    if (this.event != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.event);
    }
    if (this.smartDevicePayload != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.smartDevicePayload);
    }
    if (this.error != null) {
      return size + CodedOutputByteBufferNano.computeMessageSize(5, this.error);
    }
    return size;
  }

  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint. Only values 1 to 4 are accepted; for anything else, such
        // as 9, the reader rewinds to before the value and stores tag and value as unknown data.
        // The value is then written back unchanged, and type keeps its previous value.
        case 8:
          int position = input.getPosition();
          int value = input.readRawVarint32();
          switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
              this.type = value;
              break;
            default:
              input.rewindToPosition(position);
              storeUnknownField(input, tag);
              break;
          }
          break;
        case 18:
          // A repeated occurrence of the same field merges into the existing sub-message instead
          // of replacing it; the same holds for fields 3 to 5 below.
          if (this.command == null) {
            this.command = new Command();
          }
          input.readMessage(this.command);
          break;
        case 26:
          if (this.event == null) {
            this.event = new Event();
          }
          input.readMessage(this.event);
          break;
        case 34:
          if (this.smartDevicePayload == null) {
            this.smartDevicePayload = new SmartDevicePayload();
          }
          input.readMessage(this.smartDevicePayload);
          break;
        case 42:
          if (this.error == null) {
            this.error = new Error();
          }
          input.readMessage(this.error);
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
