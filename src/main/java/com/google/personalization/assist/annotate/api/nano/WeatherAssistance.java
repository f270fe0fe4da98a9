/*
 * Models a weather report for a location and reads and writes it in protobuf wire format. The
 * report covers current condition and temperature, humidity, wind, update times, a list of daily
 * forecasts, and a forecast link and text. Scalar and string fields use presence bits in
 * bitField0_. Nested messages count as present when non-null, and the forecast list when it has
 * elements. mergeFrom delegates to mergeFromInput, which loops over tags, merges nested messages
 * into existing objects and appends repeated forecasts. Condition codes are checked against
 * WeatherCondition while parsing, and rejected values are kept as unknown fields instead.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.personalization.assist.annotate.WeatherCondition;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WeatherAssistance extends ExtendableMessageNano {
  /**
   * Bits: 1 location_, 2 currentCondition_, 4 currentConditionDesc_, 8 humidity_, 16
   * chanceOfPrecipitation_, 32 windDirection_, 64 windSpeedMph_, 128 forecastUrl_, 256
   * forecastText_. The message fields have no bit.
   */
  private int bitField0_ = 0;
  private String location_ = "";
  private int currentCondition_ = 0;
  private String currentConditionDesc_ = "";
  private Temperature currentTemp = null;
  private int humidity_ = 0;
  private int chanceOfPrecipitation_ = 0;
  private int windDirection_ = 0;
  private int windSpeedMph_ = 0;
  private Time currentUpdateTime = null;
  private Time forecastStartDate = null;
  /**
   * Starts as the shared zero-length array, so loops see no elements; parsing replaces it with a
   * new, longer array.
   */
  private WeatherDailyForecast[] dailyForecast = WeatherDailyForecast.emptyArray();
  private String forecastUrl_ = "";
  private String forecastText_ = "";

  public WeatherAssistance() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((this.bitField0_ & 1) != 0) {
      output.writeString(1, this.location_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeInt32(2, this.currentCondition_);
    }
    if (this.currentTemp != null) {
      output.writeMessage(3, this.currentTemp);
    }
    if ((this.bitField0_ & 8) != 0) {
      output.writeInt32(4, this.humidity_);
    }
    if ((this.bitField0_ & 16) != 0) {
      output.writeInt32(5, this.chanceOfPrecipitation_);
    }
    if ((this.bitField0_ & 32) != 0) {
      output.writeInt32(6, this.windDirection_);
    }
    if ((this.bitField0_ & 64) != 0) {
      output.writeInt32(7, this.windSpeedMph_);
    }
    if (this.currentUpdateTime != null) {
      output.writeMessage(8, this.currentUpdateTime);
    }
    if (this.forecastStartDate != null) {
      output.writeMessage(9, this.forecastStartDate);
    }
    // Each non-null element is written as its own field-10 entry in array order; null slots are
    // skipped here and in computeSerializedSize alike.
    if (this.dailyForecast != null && this.dailyForecast.length > 0) {
      for (int i = 0; i < this.dailyForecast.length; i++) {
        WeatherDailyForecast forecast = this.dailyForecast[i];
        if (forecast != null) {
          output.writeMessage(10, forecast);
        }
      }
    }
    if ((this.bitField0_ & 128) != 0) {
      output.writeString(11, this.forecastUrl_);
    }
    if ((this.bitField0_ & 256) != 0) {
      output.writeString(12, this.forecastText_);
    }
    // currentConditionDesc_ has bit 4 but field number 13, so it is written last to keep the
    // output in ascending field order.
    if ((this.bitField0_ & 4) != 0) {
      output.writeString(13, this.currentConditionDesc_);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.location_);
    }
    if ((this.bitField0_ & 2) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.currentCondition_);
    }
    if (this.currentTemp != null) {
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.currentTemp);
    }
    if ((this.bitField0_ & 8) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.humidity_);
    }
    if ((this.bitField0_ & 16) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.chanceOfPrecipitation_);
    }
    if ((this.bitField0_ & 32) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.windDirection_);
    }
    if ((this.bitField0_ & 64) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.windSpeedMph_);
    }
    if (this.currentUpdateTime != null) {
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(8, this.currentUpdateTime);
    }
    if (this.forecastStartDate != null) {
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, this.forecastStartDate);
    }
    if (this.dailyForecast != null && this.dailyForecast.length > 0) {
      for (int i = 0; i < this.dailyForecast.length; i++) {
        WeatherDailyForecast forecast = this.dailyForecast[i];
        if (forecast != null) {
          computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, forecast);
        }
      }
    }
    if ((this.bitField0_ & 128) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(11, this.forecastUrl_);
    }
    if ((this.bitField0_ & 256) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(12, this.forecastText_);
    }
    // The field-13 string is added last, matching its place in writeTo.
    return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(13, this.currentConditionDesc_) : computeSerializedSize;
  }

  private final WeatherAssistance mergeFromInput(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int readTag = input.readTag();
      switch (readTag) {
        case 0:
          return this;
        case 10:
          this.location_ = input.readString();
          this.bitField0_ |= 1;
          break;
        // Tag 16 is field 2 as a varint. The position is saved first so that, if the value is
        // rejected, the stream can be rewound and the raw varint stored as unknown data.
        case 16: {
          int position = input.getPosition();
          try {
            // The bit is set only after the check passes, so a rejected value leaves
            // currentCondition_ and bit 2 as they were.
            this.currentCondition_ = WeatherCondition.checkWeatherConditionOrThrow(input.readRawVarint32());
            this.bitField0_ |= 2;
            break;
          } catch (IllegalArgumentException e) {
            // Unknown condition value: keep it as an unknown field instead.
            input.rewindToPosition(position);
            storeUnknownField(input, readTag);
            break;
          }
        }
        case 26:
          // A repeated occurrence of field 3 merges into the existing Temperature instead of
          // replacing it; the same holds for fields 8 and 9 below.
          if (this.currentTemp == null) {
            this.currentTemp = new Temperature();
          }
          input.readMessage(this.currentTemp);
          break;
        case 32:
        	this.humidity_ = input.readRawVarint32();
        	this.bitField0_ |= 8;
        	break;
        case 40:
        	this.chanceOfPrecipitation_ = input.readRawVarint32();
        	this.bitField0_ |= 16;
        	break;
        case 48:
        	this.windDirection_ = input.readRawVarint32();
        	this.bitField0_ |= 32;
        	break;
        case 56:
        	this.windSpeedMph_ = input.readRawVarint32();
        	this.bitField0_ |= 64;
        	break;
        case 66:
        	if (this.currentUpdateTime == null) {
        		this.currentUpdateTime = new Time();
        	}
        	input.readMessage(this.currentUpdateTime);
        	break;
        case 74:
        	if (this.forecastStartDate == null) {
        		this.forecastStartDate = new Time();
        	}
        	input.readMessage(this.forecastStartDate);
        	break;
        case 82: {
        	// Counts how many consecutive field-10 entries start here, including the current one,
        	// without consuming them, so all of them can be read in one pass.
        	int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
        	// i starts at the old length, so new entries are appended after earlier ones. For
        	// example, 2 existing plus 3 new gives an array of 5 filled from index 2.
        	int i = this.dailyForecast == null ? 0 : this.dailyForecast.length;
        	WeatherDailyForecast[] forecasts = new WeatherDailyForecast[repeatedFieldArrayLength + i];
        	if (i != 0) {
        		System.arraycopy(this.dailyForecast, 0, forecasts, 0, i);
        	}
        	// Every new entry except the last is followed by another tag 82, which readTag
        	// consumes. The last entry is read after the loop so the tag after it is left for the
        	// outer switch. With the example above, the loop reads indexes 2 and 3, and index 4 is
        	// read after it.
        	for (; i < forecasts.length - 1; i++) {
        		forecasts[i] = new WeatherDailyForecast();
        		input.readMessage(forecasts[i]);
        		input.readTag();
        	}
        	forecasts[i] = new WeatherDailyForecast();
        	input.readMessage(forecasts[i]);
        	this.dailyForecast = forecasts;
        	break;
        }
        case 90:
        	this.forecastUrl_ = input.readString();
        	this.bitField0_ |= 128;
        	break;
        case 98:
        	this.forecastText_ = input.readString();
        	this.bitField0_ |= 256;
        	break;
        case 106:
        	this.currentConditionDesc_ = input.readString();
        	this.bitField0_ |= 4;
        	break;
        default:
        	// Unrecognized tags are stored for re-emission; a false result stops parsing and
        	// returns this message.
        	if (!super.storeUnknownField(input, readTag)) {
        		return this;
        	}
        }
    }
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Only forwards; all parsing happens in mergeFromInput, which returns this same instance.
    return mergeFromInput(input);
  }
}
