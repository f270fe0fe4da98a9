/*
 * Bundles an optional current weather state, an optional forecast and a list of attributions,
 * encoded as protobuf fields 1, 2 and 3. parseFrom builds a fresh instance from a byte array and
 * fills it through mergeFrom, which appends every attribution it meets to the existing array.
 * writeTo and computeSerializedSize walk the same fields in the same order and both skip null
 * entries of the array, so the computed size matches the bytes written.
 */
package com.google.wireless.android.clockwork.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WeatherProtos$ClockworkWeatherResponse extends ExtendableMessageNano {
    public WeatherProtos$Attribution[] attributions;
    public WeatherProtos$WeatherState currentWeatherState = null;
    public WeatherProtos$Forecast forecast = null;

    public WeatherProtos$ClockworkWeatherResponse() {
        // Starts from the shared empty array, so the repeated field is not null on a new instance.
        this.attributions = WeatherProtos$Attribution.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.currentWeatherState != null) {
            output.writeMessage(1, this.currentWeatherState);
        }
        if (this.forecast != null) {
            output.writeMessage(2, this.forecast);
        }
        // Each attribution is written as its own length-delimited field 3 record; null slots are
        // left out.
        if (this.attributions != null && this.attributions.length > 0) {
            for (int i = 0; i < this.attributions.length; i++) {
                WeatherProtos$Attribution element = this.attributions[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.currentWeatherState != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.currentWeatherState);
        }
        if (this.forecast != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.forecast);
        }
        if (this.attributions != null && this.attributions.length > 0) {
            for (int i = 0; i < this.attributions.length; i++) {
                WeatherProtos$Attribution element = this.attributions[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    /**
     * Malformed input is reported through InvalidProtocolBufferNanoException.
     */
    public static WeatherProtos$ClockworkWeatherResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (WeatherProtos$ClockworkWeatherResponse) MessageNano.mergeFrom(new WeatherProtos$ClockworkWeatherResponse(), data);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    if (this.currentWeatherState == null) {
                        this.currentWeatherState = new WeatherProtos$WeatherState();
                    }
                    input.readMessage(this.currentWeatherState);
                    continue;
                case 18:
                    if (this.forecast == null) {
                        this.forecast = new WeatherProtos$Forecast();
                    }
                    input.readMessage(this.forecast);
                    continue;
                case 26:
                    // Counts how many field 3 records follow back to back, so the array grows once
                    // per run. For example, 2 existing attributions and a run of 3 give an array
                    // of 5, filled at indexes 2, 3 and 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.attributions == null ? 0 : this.attributions.length;
                    WeatherProtos$Attribution[] newArray = new WeatherProtos$Attribution[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.attributions, 0, newArray, 0, i);
                    }
                    // Every element but the last consumes the next tag after its body, which is
                    // the repeated field 3 tag. The last element leaves the following tag for the
                    // outer loop's readTag.
                    while (i < newArray.length - 1) {
                        newArray[i] = new WeatherProtos$Attribution();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new WeatherProtos$Attribution();
                    input.readMessage(newArray[i]);
                    // The merged array replaces the field only after all elements are read, so
                    // earlier attributions are kept and new ones appended.
                    this.attributions = newArray;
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
