/*
 * Holds a location message for the nano protobuf runtime and converts it to and from the wire
 * format. mergeFrom reads tagged values into private fields and marks each scalar it reads in
 * bitField0_. computeSerializedSize sums the bytes of the marked fields, and writeTo emits the
 * same fields, so the two must change together. The chain submessage has no bit and counts as
 * present whenever it is non-null. Tags that no case handles go to the inherited unknown-field
 * store and are written back after the known fields.
 */
package com.google.geo.sidekick.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class LocationProto$Location extends ExtendableMessageNano {
  /**
   * Presence bits, one per scalar: 1 lat, 2 lng, 4 name, 8 address, 16 radius, 32 cid, 64 cellId,
   * 128 skipGeocode, 256 alias, 512 featureType, 1024 geocodeToken, 2048 postalCode, 4096 payload.
   * A field is serialized only when its bit is set, even if its value equals the default.
   */
  private int bitField0_;
  private double lat_;
  private double lng_;
  private String name_;
  private String address_;
  private double radiusMeters_;
  private long cid_;
  private long cellId_;
  private boolean skipGeocode_;
  private int alias_;
  private int featureType_;
  private String geocodeToken_;
  private ChainProto$Chain chain;
  private String postalCode_;
  private byte[] encodedServerPayload_;

  public LocationProto$Location() {
    this.bitField0_ = 0;
    this.lat_ = 0.0D;
    this.lng_ = 0.0D;
    this.name_ = "";
    this.address_ = "";
    this.radiusMeters_ = 0.0D;
    this.cid_ = 0L;
    this.cellId_ = 0L;
    this.skipGeocode_ = false;
    this.alias_ = 0;
    this.featureType_ = 0;
    this.geocodeToken_ = "";
    this.chain = null;
    this.postalCode_ = "";
    this.encodedServerPayload_ = WireFormatNano.EMPTY_BYTES;
    this.unknownFieldData = null;
    // -1 marks the serialized size as not yet computed.
    this.cachedSize = -1;
  }

  /**
   * Reads tags until the input ends, merging into this instance: a later value for a scalar
   * overwrites an earlier one and sets its bit. Each tag is the field number shifted left three
   * bits plus the wire type, so 9 is field 1 as a fixed 64-bit value and 120 is field 15 as a
   * varint.
   */
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        // When storeUnknownField returns false, parsing stops and the message read so far is
        // returned.
        if (!super.storeUnknownField(input, tag))
          return this;
        break;
      // readTag returns 0 once the input is exhausted.
      case 0:
        return this;
      case 9:
        // The double arrives as eight little-endian bytes and is reinterpreted bit for bit.
        this.lat_ = Double.longBitsToDouble(input.readRawLittleEndian64());
        this.bitField0_ |= 1;
        break;
      case 17:
        this.lng_ = Double.longBitsToDouble(input.readRawLittleEndian64());
        this.bitField0_ |= 2;
        break;
      case 26:
        this.name_ = input.readString();
        this.bitField0_ |= 4;
        break;
      case 34:
        this.address_ = input.readString();
        this.bitField0_ |= 8;
        break;
      case 49:
        this.radiusMeters_ = Double.longBitsToDouble(input.readRawLittleEndian64());
        this.bitField0_ |= 16;
        break;
      case 56:
        this.cid_ = input.readRawVarint64();
        this.bitField0_ |= 32;
        break;
      case 120:
        this.cellId_ = input.readRawVarint64();
        this.bitField0_ |= 64;
        break;
      case 64:
        this.skipGeocode_ = input.readBool();
        this.bitField0_ |= 128;
        break;
      case 72:
        int position = input.getPosition();
        // Values outside the Alias enum are rewound and kept as unknown fields.
        try
        {
          int value = input.readRawVarint32();
          switch (value)
          {
          default:
            throw new IllegalArgumentException(new StringBuilder(37).append(value).append(" is not a valid enum Alias").toString());
          case 0:
          case 1:
          case 2:
            this.alias_ = value;
            this.bitField0_ |= 256;
          }
        }
        catch (IllegalArgumentException e)
        {
          // Rewinding to before the value lets storeUnknownField read the payload again; alias_
          // keeps its previous value and bit 256 stays clear.
          input.rewindToPosition(position);
          storeUnknownField(input, tag);
        }
        break;
      case 80:
        this.featureType_ = input.readRawVarint32();
        this.bitField0_ |= 512;
        break;
      case 90:
        this.geocodeToken_ = input.readString();
        this.bitField0_ |= 1024;
        break;
      case 98:
        // A repeated occurrence of field 12 merges into the existing Chain instead of replacing
        // it.
        if (this.chain == null)
          this.chain = new ChainProto$Chain();
        input.readMessage(this.chain);
        break;
      case 106:
        this.postalCode_ = input.readString();
        this.bitField0_ |= 2048;
        break;
      case 114:
        this.encodedServerPayload_ = input.readBytes();
        this.bitField0_ |= 4096;
        break;
      }
    }
  }

  /**
   * Must count exactly the bytes writeTo will emit. A double costs 8 bytes plus one tag byte, so a
   * set lat adds 9; a bool costs 1 byte plus one tag byte, so skipGeocode adds 2.
   */
  protected final int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((0x1 & this.bitField0_) != 0)
      size += 8 + CodedOutputByteBufferNano.computeRawVarint32Size(8);
    if ((0x2 & this.bitField0_) != 0)
      size += 8 + CodedOutputByteBufferNano.computeRawVarint32Size(16);
    if ((0x4 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
    if ((0x8 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(4, this.address_);
    if ((0x10 & this.bitField0_) != 0)
      size += 8 + CodedOutputByteBufferNano.computeRawVarint32Size(48);
    if ((0x20 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt64Size(7, this.cid_);
    if ((0x80 & this.bitField0_) != 0)
      size += 1 + CodedOutputByteBufferNano.computeRawVarint32Size(64);
    if ((0x100 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.alias_);
    if ((0x200 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.featureType_);
    if ((0x400 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(11, this.geocodeToken_);
    if (this.chain != null)
      size += CodedOutputByteBufferNano.computeMessageSize(12, this.chain);
    if ((0x800 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(13, this.postalCode_);
    if ((0x1000 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeBytesSize(14, this.encodedServerPayload_);
    if ((0x40 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeUInt64Size(15, this.cellId_);
    return size;
  }

  /**
   * Writes marked fields in ascending field number, with cellId (field 15) after field 14, then
   * the stored unknown fields.
   */
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((0x1 & this.bitField0_) != 0)
      output.writeDouble(1, this.lat_);
    if ((0x2 & this.bitField0_) != 0)
      output.writeDouble(2, this.lng_);
    if ((0x4 & this.bitField0_) != 0)
      output.writeString(3, this.name_);
    if ((0x8 & this.bitField0_) != 0)
      output.writeString(4, this.address_);
    if ((0x10 & this.bitField0_) != 0)
      output.writeDouble(6, this.radiusMeters_);
    if ((0x20 & this.bitField0_) != 0)
      output.writeInt64(7, this.cid_);
    if ((0x80 & this.bitField0_) != 0)
      output.writeBool(8, this.skipGeocode_);
    if ((0x100 & this.bitField0_) != 0)
      output.writeInt32(9, this.alias_);
    if ((0x200 & this.bitField0_) != 0)
      output.writeInt32(10, this.featureType_);
    if ((0x400 & this.bitField0_) != 0)
      output.writeString(11, this.geocodeToken_);
    if (this.chain != null)
      output.writeMessage(12, this.chain);
    if ((0x800 & this.bitField0_) != 0)
      output.writeString(13, this.postalCode_);
    if ((0x1000 & this.bitField0_) != 0)
      output.writeBytes(14, this.encodedServerPayload_);
    if ((0x40 & this.bitField0_) != 0)
      output.writeUInt64(15, this.cellId_);
    super.writeTo(output);
  }
}
