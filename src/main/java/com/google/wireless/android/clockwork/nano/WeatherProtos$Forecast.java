/*
 * Groups a start date, a list of daily forecasts and an optional hourly forecast as protobuf
 * fields 1, 2 and 3. writeTo emits them in field-number order, and computeSerializedSize adds the
 * same pieces, skipping a zero date, null array entries and a null hourly forecast. mergeFrom
 * appends each run of daily forecasts to the current array and merges repeated hourly data into
 * one nested object.
 */
package com.google.wireless.android.clockwork.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WeatherProtos$Forecast extends ExtendableMessageNano {
    /**
     * Begins as the shared zero-length array, so a fresh message has no daily forecasts and no
     * null array.
     */
    public WeatherProtos$DailyForecast[] forecast = WeatherProtos$DailyForecast.emptyArray();
    public WeatherProtos$HourlyForecast hourlyForecast = null;
    public long startDate = 0;

    public WeatherProtos$Forecast() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero date is the default and is not written; any other value goes out as an int64
        // varint under field 1.
        if (this.startDate != 0) {
            output.writeInt64(1, this.startDate);
        }
        if (this.forecast != null && this.forecast.length > 0) {
            for (int i = 0; i < this.forecast.length; i++) {
                WeatherProtos$DailyForecast element = this.forecast[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.hourlyForecast != null) {
            output.writeMessage(3, this.hourlyForecast);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.startDate != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.startDate);
        }
        if (this.forecast != null && this.forecast.length > 0) {
            for (int i = 0; i < this.forecast.length; i++) {
                WeatherProtos$DailyForecast element = this.forecast[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.hourlyForecast == null) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeMessageSize(3, this.hourlyForecast);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    // Tag 8 is field 1 with varint wire type; readRawVarint64 yields the full
                    // 64-bit value written by writeInt64.
                    this.startDate = input.readRawVarint64();
                    continue;
                case 18:
                    // Sizes the new array for the old elements plus the run of consecutive field 2
                    // records. For example, 1 existing and 2 incoming give 3 slots, with the new
                    // ones at indexes 1 and 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.forecast == null ? 0 : this.forecast.length;
                    WeatherProtos$DailyForecast[] newArray = new WeatherProtos$DailyForecast[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.forecast, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new WeatherProtos$DailyForecast();
                        input.readMessage(newArray[i]);
                        // Reads and discards the tag of the next element in the run. The final
                        // element skips this step, so the loop's readTag sees the following field.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new WeatherProtos$DailyForecast();
                    input.readMessage(newArray[i]);
                    this.forecast = newArray;
                    continue;
                case 26:
                    if (this.hourlyForecast == null) {
                        this.hourlyForecast = new WeatherProtos$HourlyForecast();
                    }
                    input.readMessage(this.hourlyForecast);
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
