/*
 * Holds up to three optional strings describing how to track a package and converts them to and
 * from the protobuf wire format. Each field has a presence bit in bitField0_. mergeFrom sets a
 * field's bit as it reads that field. writeTo and computeSerializedSize include a field only when
 * its bit is set, so these three methods must agree on the same bits.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * <pre>
 * Tracking information for a package.
 * </pre>
 */
public final class TrackPackageAction extends ExtendableMessageNano {
  /**
   * Presence bits: 1 for trackingNumber_, 2 for trackingUrl_, 4 for trackingLabel_. A field set to
   * an empty string with its bit on is still written.
   */
  private int bitField0_ = 0;
  private String trackingNumber_ = "";
  private String trackingUrl_ = "";
  private String trackingLabel_ = "";

  public TrackPackageAction() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((this.bitField0_ & 1) != 0) {
      output.writeString(1, this.trackingNumber_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.trackingUrl_);
    }
    if ((this.bitField0_ & 4) != 0) {
      output.writeString(3, this.trackingLabel_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.trackingNumber_);
    }
    if ((this.bitField0_ & 2) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.trackingUrl_);
    }
    return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.trackingLabel_) : computeSerializedSize;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is the field number shifted left three bits plus the wire type, which is 2 for
      // strings. So 10, 18 and 26 are fields 1 to 3, and tag 0 means the input has ended.
      int readTag = input.readTag();
      switch (readTag) {
        case 0:
          return this;
        case 10:
          this.trackingNumber_ = input.readString();
          this.bitField0_ |= 1;
          break;
        case 18:
          this.trackingUrl_ = input.readString();
          this.bitField0_ |= 2;
          break;
        case 26:
          this.trackingLabel_ = input.readString();
          this.bitField0_ |= 4;
          break;
        default:
          // Unrecognized tags are kept by the superclass so writeTo can emit them again; a false
          // result stops parsing and returns this message.
          if (!super.storeUnknownField(input, readTag)) {
            return this;
          }
      }
    }
  }
}
