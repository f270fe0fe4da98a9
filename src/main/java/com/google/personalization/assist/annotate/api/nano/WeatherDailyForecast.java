/*
 * Describes one day's forecast and reads and writes it in protobuf wire format: a condition code
 * and its text, high and low temperatures, and a chance of precipitation. WeatherAssistance stores
 * these in its repeated field 10 and parses each one through readMessage, which reaches mergeFrom
 * here. The condition, description and precipitation values are tracked in bitField0_. The two
 * temperatures count as present when non-null.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.personalization.assist.annotate.WeatherCondition;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class WeatherDailyForecast extends ExtendableMessageNano {
  /**
   * Shared zero-length array, built once under the library's lazy-init lock; volatile lets the
   * double-checked read see a fully built array.
   */
  private static volatile WeatherDailyForecast[] _emptyArray;
  /**
   * Bits: 1 condition_, 2 conditionDesc_, 4 chanceOfPrecipitation_.
   */
  private int bitField0_ = 0;
  private int condition_ = 0;
  private String conditionDesc_ = "";
  private Temperature highTemp = null;
  private Temperature lowTemp = null;
  private int chanceOfPrecipitation_ = 0;

  public static WeatherDailyForecast[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new WeatherDailyForecast[0];
        }
      }
    }
    return _emptyArray;
  }

  public WeatherDailyForecast() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
    	  output.writeInt32(1, this.condition_);
      }
      if (this.highTemp != null) {
    	  output.writeMessage(2, this.highTemp);
      }
      if (this.lowTemp != null) {
    	  output.writeMessage(3, this.lowTemp);
      }
      if ((this.bitField0_ & 4) != 0) {
    	  output.writeInt32(4, this.chanceOfPrecipitation_);
      }
      // conditionDesc_ has bit 2 but field number 5, so it goes last to keep fields in ascending
      // order; computeSerializedSize adds it last as well.
      if ((this.bitField0_ & 2) != 0) {
    	  output.writeString(5, this.conditionDesc_);
      }
      super.writeTo(output);
    }

  @Override
  protected final int computeSerializedSize() {
      int computeSerializedSize = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
    	  computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.condition_);
      }
      if (this.highTemp != null) {
    	  computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.highTemp);
      }
      if (this.lowTemp != null) {
    	  computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.lowTemp);
      }
      if ((this.bitField0_ & 4) != 0) {
    	  computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.chanceOfPrecipitation_);
      }
      return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(5, this.conditionDesc_) : computeSerializedSize;
    }

  private final WeatherDailyForecast mergeFromInput(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int readTag = input.readTag();
      switch (readTag) {
      case 0:
    	  return this;
      // Tag 8 is field 1 as a varint. A code rejected by WeatherCondition is rewound to its start
      // and saved as an unknown field, which leaves condition_ and bit 1 unchanged.
      case 8: {
    	  int position = input.getPosition();
    	  try {
    		  this.condition_ = WeatherCondition.checkWeatherConditionOrThrow(input.readRawVarint32());
    		  this.bitField0_ |= 1;
    		  break;
    	  } catch (IllegalArgumentException e) {
    		  // Unknown condition value: keep it as an unknown field instead.
    		  input.rewindToPosition(position);
    		  storeUnknownField(input, readTag);
    		  break;
    	  }
      }
      case 18:
    	  // A second field 2 or 3 merges into the existing Temperature rather than replacing it.
    	  if (this.highTemp == null) {
    		  this.highTemp = new Temperature();
    	  }
    	  input.readMessage(this.highTemp);
    	  break;
      case 26:
    	  if (this.lowTemp == null) {
    		  this.lowTemp = new Temperature();
    	  }
    	  input.readMessage(this.lowTemp);
    	  break;
      case 32:
    	  this.chanceOfPrecipitation_ = input.readRawVarint32();
    	  this.bitField0_ |= 4;
    	  break;
      case 42:
    	  this.conditionDesc_ = input.readString();
    	  this.bitField0_ |= 2;
    	  break;
      default:
    	  // Unknown tags are kept by the superclass for later writing; a false result ends parsing
    	  // and returns this forecast.
    	  if (!super.storeUnknownField(input, readTag)) {
    		  return this;
    	  }
      }
    }
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return mergeFromInput(input);
  }
}
