/*
 * Describes conditions at one point in time: temperature, humidity, visibility, condition type,
 * nested wind data, precipitation chance and an update time, as protobuf fields 1 to 7. writeTo
 * emits them in field-number order, not declaration order, and computeSerializedSize mirrors it
 * field by field. Parsing goes through mergeFromFields, which checks conditionType and keeps a
 * rejected value as unknown data. It also merges repeated wind records into one nested object and
 * lets later scalars overwrite earlier ones.
 */
package com.google.wireless.android.clockwork.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.wallet.tapandpay.client.api.transaction.TapInfoOuterClass;

import java.io.IOException;

public final class WeatherProtos$WeatherState extends ExtendableMessageNano {
    /**
     * Shared zero-length array created once under the library lock; HourlyForecast uses it as its
     * list default.
     */
    private static volatile WeatherProtos$WeatherState[] _emptyArray;
    public int chanceOfPrecipitation = 0;
    public int conditionType = 0;
    /**
     * humidity, visibilityMiles and updateTime are private with no accessor here, so they are set
     * only by parsing and carried back out by writeTo.
     */
    private int humidity = 0;
    private float visibilityMiles = 0.0f;
    public WeatherProtos$WindCondition wind = null;
    private long updateTime = 0;
    public int tempF = 0;

    public static WeatherProtos$WeatherState[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WeatherProtos$WeatherState[0];
                }
            }
        }
        return _emptyArray;
    }

    public WeatherProtos$WeatherState() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.tempF != 0) {
            output.writeInt32(1, this.tempF);
        }
        if (this.humidity != 0) {
            output.writeInt32(2, this.humidity);
        }
        // The bit comparison makes -0.0f and NaN count as set; only +0.0f is skipped.
        if (Float.floatToIntBits(this.visibilityMiles) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(3, this.visibilityMiles);
        }
        if (this.conditionType != 0) {
            output.writeInt32(4, this.conditionType);
        }
        if (this.wind != null) {
            output.writeMessage(5, this.wind);
        }
        if (this.chanceOfPrecipitation != 0) {
            output.writeInt32(6, this.chanceOfPrecipitation);
        }
        if (this.updateTime != 0) {
            output.writeInt64(7, this.updateTime);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.tempF != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.tempF);
        }
        if (this.humidity != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.humidity);
        }
        if (Float.floatToIntBits(this.visibilityMiles) != Float.floatToIntBits(0.0f)) {
            // Field 3 is fixed32: one tag byte (the varint size of 24, field 3 shifted left three)
            // plus 4 bytes, 5 in total.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 4;
        }
        if (this.conditionType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.conditionType);
        }
        if (this.wind != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.wind);
        }
        if (this.chanceOfPrecipitation != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.chanceOfPrecipitation);
        }
        if (this.updateTime == 0) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeInt64Size(7, this.updateTime);
    }

    private final WeatherProtos$WeatherState mergeFromFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    this.tempF = input.readRawVarint32();
                    continue;
                case 16:
                    this.humidity = input.readRawVarint32();
                    continue;
                // Tag 29 is field 3 with wire type 5, read as four little-endian bytes and turned
                // back into a float.
                case 29:
                    this.visibilityMiles = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                case 32:
                    // Saved so a value rejected by the check can be re-read from the start of its
                    // varint.
                    int value = input.getPosition();
                    try {
                        this.conditionType = TapInfoOuterClass.checkWeatherConditionTypeOrThrow(input.readRawVarint32());
                        continue;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(value);
                        storeUnknownField(input, tag);
                        continue;
                    }
                case 42:
                    // Wind is created the first time field 5 appears; further field 5 records
                    // merge into the same object.
                    if (this.wind == null) {
                        this.wind = new WeatherProtos$WindCondition();
                    }
                    input.readMessage(this.wind);
                    continue;
                case 48:
                    this.chanceOfPrecipitation = input.readRawVarint32();
                    continue;
                case 56:
                    // Tag 56 is field 7 as a varint; the 64-bit read matches writeInt64.
                    this.updateTime = input.readRawVarint64();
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

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFromFields(input);
    }
}
