/*
 * A nano protobuf message that carries a time zone ID, its current and raw UTC offsets, the time
 * of its next change and the offset after that change. writeTo and computeSerializedSize apply the
 * same test to each field and skip it when it holds its default, so the computed size always
 * matches the bytes written. mergeFrom reads tags until the input ends and hands any tag it does
 * not know to the base class, which keeps it so it is written out again later.
 */
package com.google.android.clockwork.api.common.setup.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Time zone information from the companion.
 */
public final class CompanionTimeZone extends ExtendableMessageNano {

  /** ID of the time zone. */
  public String timeZoneId;

  /** The current UTC offset in ms of the time zone. */
  public int currentUtcOffsetMs;

  /** The raw UTC offset in ms of the time zone. */
  public int rawUtcOffsetMs;

  /** The date in ms of the next time change of the time zone. */
  public long nextTimeChangeDateMs;

  /** The UTC offset in ms after the next time change of the time zone. */
  public int utcOffsetMsAfterNextTimeChange;

  /**
   * Every field starts at its proto default, so a new message writes none of its own fields;
   * cachedSize of -1 means the size has not been computed yet.
   */
  public CompanionTimeZone() {
    this.timeZoneId = "";
    this.currentUtcOffsetMs = 0;
    this.rawUtcOffsetMs = 0;
    this.nextTimeChangeDateMs = 0L;
    this.utcOffsetMsAfterNextTimeChange = 0;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A null or empty ID counts as unset and is left out, the same way the numeric fields are left
    // out when they are zero.
    if (this.timeZoneId != null && !this.timeZoneId.equals("")) {
      output.writeString(1, this.timeZoneId);
    }
    if (this.currentUtcOffsetMs != 0) {
      output.writeInt32(2, this.currentUtcOffsetMs);
    }
    if (this.rawUtcOffsetMs != 0) {
      output.writeInt32(3, this.rawUtcOffsetMs);
    }
    if (this.nextTimeChangeDateMs != 0L) {
      output.writeInt64(4, this.nextTimeChangeDateMs);
    }
    if (this.utcOffsetMsAfterNextTimeChange != 0) {
      output.writeInt32(5, this.utcOffsetMsAfterNextTimeChange);
    }
    // Unknown fields kept from an earlier parse are written after the known ones.
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    // Starts from the base size, which covers the unknown fields, then adds exactly the fields
    // writeTo emits; the two tests must stay identical.
    int size = super.computeSerializedSize();
    if (this.timeZoneId != null && !this.timeZoneId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.timeZoneId);
    }
    if (this.currentUtcOffsetMs != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.currentUtcOffsetMs);
    }
    if (this.rawUtcOffsetMs != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.rawUtcOffsetMs);
    }
    if (this.nextTimeChangeDateMs != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.nextTimeChangeDateMs);
    }
    if (this.utcOffsetMsAfterNextTimeChange != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.utcOffsetMsAfterNextTimeChange);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is the field number shifted left by three, OR'd with the wire type: 10 is field 1 as
      // length-delimited, 16 is field 2 as a varint, and 40 is field 5 as a varint. Tag 0 means
      // the input has ended.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.timeZoneId = input.readString();
          break;
        case 16:
          this.currentUtcOffsetMs = input.readRawVarint32();
          break;
        case 24:
          this.rawUtcOffsetMs = input.readRawVarint32();
          break;
        case 32:
          this.nextTimeChangeDateMs = input.readRawVarint64();
          break;
        case 40:
          this.utcOffsetMsAfterNextTimeChange = input.readRawVarint32();
          break;
        default:
          // If the base class does not store the field, parsing stops and the message read so far
          // is returned.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }
}
