/*
 * Protobuf nano message that carries up to three optional sub-messages as fields 1, 2 and 3.
 * Fields 1 and 2 are protobuf-lite messages, so they are written, sized and parsed through
 * LiteNanoBridge and the lite CodedOutputStream. Field 3 is a nano WalletExtension, which the nano
 * stream handles directly. writeTo and computeSerializedSize check the fields in the same order
 * and skip null ones, so an unset field is simply absent on the wire. Tags that mergeFrom does not
 * recognize are kept by storeUnknownField, and super.writeTo emits them again after the known
 * fields.
 */
package com.google.caribou.tasks.nano;

import com.google.protobuf.LiteNanoBridge;
import com.google.caribou.tasks.AndroidExperimentsExtension;
import com.google.caribou.tasks.KeepExtension;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TaskExtensions extends ExtendableMessageNano {
  private KeepExtension keepExtension;
  private AndroidExperimentsExtension androidExperimentsExtension;
  private WalletExtension walletExtension;

  public TaskExtensions() {
    this.keepExtension = null;
    this.androidExperimentsExtension = null;
    this.walletExtension = null;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    KeepExtension keepExtension = this.keepExtension;
    if (keepExtension != null) {
      // Field 1 is written length-delimited and only when non-null, which keeps output in step
      // with computeSerializedSize.
      LiteNanoBridge.writeMessageLite(output, 1, keepExtension);
    }
    AndroidExperimentsExtension androidExperimentsExtension = this.androidExperimentsExtension;
    if (androidExperimentsExtension != null) {
      LiteNanoBridge.writeMessageLite(output, 2, androidExperimentsExtension);
    }
    WalletExtension walletExtension = this.walletExtension;
    if (walletExtension != null) {
      output.writeMessage(3, walletExtension);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    // The base size counts the unknown field data that super.writeTo appends, so the known fields
    // are added on top of it.
    int computeSerializedSize = super.computeSerializedSize();
    KeepExtension keepExtension = this.keepExtension;
    if (keepExtension != null) {
      // The lite size helper is used because the value is a lite message, and the result must
      // equal the bytes that writeMessageLite produces.
      computeSerializedSize += CodedOutputStream.computeMessageSize(1, keepExtension);
    }
    AndroidExperimentsExtension androidExperimentsExtension = this.androidExperimentsExtension;
    if (androidExperimentsExtension != null) {
      computeSerializedSize += CodedOutputStream.computeMessageSize(2, androidExperimentsExtension);
    }
    WalletExtension walletExtension = this.walletExtension;
    if (walletExtension != null) {
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, walletExtension);
    }
    return computeSerializedSize;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int readTag = input.readTag();
      if (readTag != 0) {
        // Each tag is (field number << 3) | wire type, so 10, 18 and 26 are fields 1, 2 and 3 with
        // the length-delimited wire type 2.
        if (readTag != 10) {
          if (readTag == 18) {
            // The parsed message is assigned outright, so a second occurrence of field 2 replaces
            // the first rather than merging into it.
            this.androidExperimentsExtension = (AndroidExperimentsExtension) LiteNanoBridge.readMessageLite(input, (Parser) AndroidExperimentsExtension.DEFAULT_INSTANCE.getParserForType());
          } else if (readTag != 26) {
            // A false return stops parsing and keeps whatever was read so far.
            if (!super.storeUnknownField(input, readTag)) {
              break;
            }
          } else {
            WalletExtension walletExtension = this.walletExtension;
            // Reusing an existing WalletExtension makes a repeated field 3 merge into it field by
            // field, unlike the lite fields.
            if (walletExtension == null) {
              this.walletExtension = new WalletExtension();
            }
            input.readMessage(this.walletExtension);
          }
        } else {
          this.keepExtension = (KeepExtension) LiteNanoBridge.readMessageLite(input, (Parser) KeepExtension.DEFAULT_INSTANCE.getParserForType());
        }
      } else {
        // A tag of 0 marks the end of the input.
        return this;
      }
    }
    return this;
  }
}
