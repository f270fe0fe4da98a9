/*
 * Carries an optional nested location and four flags, encoded as protobuf fields 1 through 5. Only
 * set values reach the wire: a null location or a false flag is left out, and a reader sees the
 * field defaults again. When mergeFrom meets a repeated location field, it merges it into the same
 * nested instance, while later flags simply overwrite earlier ones.
 */
package com.google.wireless.android.clockwork.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class WeatherProtos$ClockworkWeatherRequest extends ExtendableMessageNano {
    public WeatherProtos$Location location = null;
    public boolean requestCurrentWeatherState = false;
    public boolean requestDailyForecast = false;
    public boolean requestHourlyForecast = false;
    public boolean requestAttributions = false;

    public WeatherProtos$ClockworkWeatherRequest() {
        // The message starts with no unknown fields held. A cached size of -1 marks the size as
        // not yet computed, so the first size query runs computeSerializedSize.
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.location != null) {
            output.writeMessage(1, this.location);
        }
        if (this.requestCurrentWeatherState) {
            output.writeBool(2, this.requestCurrentWeatherState);
        }
        if (this.requestDailyForecast) {
            output.writeBool(3, this.requestDailyForecast);
        }
        if (this.requestHourlyForecast) {
            output.writeBool(4, this.requestHourlyForecast);
        }
        if (this.requestAttributions) {
            output.writeBool(5, this.requestAttributions);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.location != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.location);
        }
        if (this.requestCurrentWeatherState) {
            // A true bool costs its tag varint plus one payload byte. Tag 16 is field 2 shifted
            // left three bits and fits in one byte, so this adds 2, and all four flags set add 8.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(16) + 1;
        }
        if (this.requestDailyForecast) {
            size += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 1;
        }
        if (this.requestHourlyForecast) {
            size += CodedOutputByteBufferNano.computeRawVarint32Size(32) + 1;
        }
        if (!this.requestAttributions) {
            return size;
        }
        return (CodedOutputByteBufferNano.computeRawVarint32Size(40) + 1) + size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A zero tag means the input is exhausted, which ends the loop and returns this
                // message.
                case 0:
                    break;
                case 10:
                    // The nested location is created only once; a second occurrence of field 1
                    // merges into the existing object instead of replacing it.
                    if (this.location == null) {
                        this.location = new WeatherProtos$Location();
                    }
                    input.readMessage(this.location);
                    continue;
                case 16:
                    this.requestCurrentWeatherState = input.readBool();
                    continue;
                case 24:
                    this.requestDailyForecast = input.readBool();
                    continue;
                case 32:
                    this.requestHourlyForecast = input.readBool();
                    continue;
                case 40:
                    this.requestAttributions = input.readBool();
                    continue;
                default:
                    // Unrecognised tags are kept as unknown field data and written back by
                    // super.writeTo; a false return stops parsing here.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
