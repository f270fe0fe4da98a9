/*
 * Pairs a start time with a list of weather states, encoded as protobuf fields 1 and 2. A zero
 * start time and null list entries are left out when writing, and computeSerializedSize leaves
 * them out too, so the size matches. mergeFrom appends each run of field 2 records to the existing
 * array instead of replacing it.
 */
package com.google.wireless.android.clockwork.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WeatherProtos$HourlyForecast extends ExtendableMessageNano {
    /**
     * Defaults to the shared empty array from the element type, so the list is not null on a fresh
     * message.
     */
    public WeatherProtos$WeatherState[] forecast = WeatherProtos$WeatherState.emptyArray();
    public long startTime = 0;

    public WeatherProtos$HourlyForecast() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.startTime != 0) {
            output.writeInt64(1, this.startTime);
        }
        // Each state goes out as a separate length-delimited field 2 record; an empty or null
        // array writes nothing.
        if (this.forecast != null && this.forecast.length > 0) {
            for (int i = 0; i < this.forecast.length; i++) {
                WeatherProtos$WeatherState element = this.forecast[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.startTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.startTime);
        }
        if (this.forecast != null && this.forecast.length > 0) {
            for (int i = 0; i < this.forecast.length; i++) {
                WeatherProtos$WeatherState element = this.forecast[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    // Tag 8 carries field 1 as a varint, and the 64-bit read keeps the whole long.
                    this.startTime = input.readRawVarint64();
                    continue;
                case 18:
                    // Counts the back-to-back field 2 records that start here. With 0 existing and
                    // 4 incoming, indexes 0 to 3 are filled, and the three before the last read
                    // the tag that follows them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.forecast == null ? 0 : this.forecast.length;
                    WeatherProtos$WeatherState[] newArray = new WeatherProtos$WeatherState[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.forecast, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new WeatherProtos$WeatherState();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new WeatherProtos$WeatherState();
                    input.readMessage(newArray[i]);
                    // Assigned only after every element is read, so the previous array stays in
                    // place if reading fails midway.
                    this.forecast = newArray;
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
