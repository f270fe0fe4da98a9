/*
 * Holds a protobuf-nano message with eight fields (a string, two int32 values, a bool and four
 * nested messages: Address, PhoneNumber, TimeSchedule and Time) and converts it to and from wire
 * format. Scalar fields record presence as bits in bitField0_, while nested messages count as
 * present when they are non-null. mergeFrom sets both kinds of presence, and writeTo and
 * computeSerializedSize test them in the same field order, so the computed size matches the bytes
 * written.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class LocalAssistance
  extends ExtendableMessageNano
{
  /**
   * Presence bits: 0x1 businessName_, 0x2 latitudeE7_, 0x4 longitudeE7_, 0x8 isOpen_. The bit
   * values do not follow the field numbers.
   */
  private int bitField0_ = 0;
  private String businessName_ = "";
  private Address address = null;
  private PhoneNumber phoneNumber = null;
  private TimeSchedule operatingHours = null;
  private int latitudeE7_ = 0;
  private int longitudeE7_ = 0;
  private boolean isOpen_ = false;
  private Time nextChange = null;
  
  public LocalAssistance()
  {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }
  
  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((0x1 & this.bitField0_) != 0) {
      output.writeString(1, this.businessName_);
    }
    if (this.address != null) {
      output.writeMessage(2, this.address);
    }
    if (this.phoneNumber != null) {
      output.writeMessage(3, this.phoneNumber);
    }
    if (this.operatingHours != null) {
      output.writeMessage(4, this.operatingHours);
    }
    // int32 is written as a plain varint, so a negative value takes ten bytes, and
    // computeInt32Size counts it the same way.
    if ((0x2 & this.bitField0_) != 0) {
      output.writeInt32(5, this.latitudeE7_);
    }
    if ((0x4 & this.bitField0_) != 0) {
      output.writeInt32(6, this.longitudeE7_);
    }
    if ((0x8 & this.bitField0_) != 0) {
      output.writeBool(7, this.isOpen_);
    }
    if (this.nextChange != null) {
      output.writeMessage(8, this.nextChange);
    }
    super.writeTo(output);
  }
  
  @Override
  protected final int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((0x1 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.businessName_);
    }
    if (this.address != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.address);
    }
    if (this.phoneNumber != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.phoneNumber);
    }
    if (this.operatingHours != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.operatingHours);
    }
    if ((0x2 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.latitudeE7_);
    }
    if ((0x4 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.longitudeE7_);
    }
    // 56 is the tag of field 7 with varint wire type, (7 << 3) | 0, and it fits in one byte, so a
    // present isOpen_ adds 2 bytes.
    if ((0x8 & this.bitField0_) != 0) {
      // Tag of field 7 plus one byte for the bool value.
      size += 1 + CodedOutputByteBufferNano.computeRawVarint32Size(56);
    }
    if (this.nextChange != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, this.nextChange);
    }
    return size;
  }
  
  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        if (super.storeUnknownField(input, tag)) {
          continue;
        }
      case 0: 
        return this;
      // Tags are (field << 3) | wire type. 10, 18, 26, 34 and 66 are the length-delimited fields 1
      // to 4 and 8; 40, 48 and 56 are the varint fields 5 to 7.
      case 10: 
        this.businessName_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      // Each nested message is created the first time it appears and merged into on any later
      // occurrence.
      case 18: 
        if (this.address == null) {
          this.address = new Address();
        }
        input.readMessage(this.address);
        break;
      case 26: 
        if (this.phoneNumber == null) {
          this.phoneNumber = new PhoneNumber();
        }
        input.readMessage(this.phoneNumber);
        break;
      case 34: 
        if (this.operatingHours == null) {
          this.operatingHours = new TimeSchedule();
        }
        input.readMessage(this.operatingHours);
        break;
      case 40: 
        // readRawVarint32 keeps only the low 32 bits, so a ten-byte negative value comes back as
        // the original int.
        this.latitudeE7_ = input.readRawVarint32();
        this.bitField0_ = (0x2 | this.bitField0_);
        break;
      case 48: 
        this.longitudeE7_ = input.readRawVarint32();
        this.bitField0_ = (0x4 | this.bitField0_);
        break;
      case 56: 
        this.isOpen_ = input.readBool();
        this.bitField0_ = (0x8 | this.bitField0_);
        break;
      case 66: 
        if (this.nextChange == null) {
          this.nextChange = new Time();
        }
        input.readMessage(this.nextChange);
      }
    }
  }
}
