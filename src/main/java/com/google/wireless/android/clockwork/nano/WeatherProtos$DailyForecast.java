/*
 * Stores one day's forecast as four int32 values, encoded as protobuf varint fields 1 to 4 and
 * left off the wire when zero. Only conditionType is checked while parsing: a value the check
 * rejects is preserved among the unknown fields instead of being assigned. mergeFrom hands off to
 * mergeFromFields, which returns the concrete type, and emptyArray supplies the shared zero-length
 * default used by arrays of this message.
 */
package com.google.wireless.android.clockwork.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.wallet.tapandpay.client.api.transaction.TapInfoOuterClass;

import java.io.IOException;

public final class WeatherProtos$DailyForecast extends ExtendableMessageNano {
    private static volatile WeatherProtos$DailyForecast[] _emptyArray;
    public int conditionType = 0;
    public int highTempF = 0;
    public int lowTempF = 0;
    /**
     * Private with no accessor in this class, so it gets a value only from parsing and is carried
     * through to writeTo.
     */
    private int chanceOfPrecipitation = 0;

    public static WeatherProtos$DailyForecast[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WeatherProtos$DailyForecast[0];
                }
            }
        }
        return _emptyArray;
    }

    public WeatherProtos$DailyForecast() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default for every field, so a zero value is never written and reads back as
        // zero.
        if (this.conditionType != 0) {
            output.writeInt32(1, this.conditionType);
        }
        if (this.highTempF != 0) {
            output.writeInt32(2, this.highTempF);
        }
        if (this.lowTempF != 0) {
            output.writeInt32(3, this.lowTempF);
        }
        if (this.chanceOfPrecipitation != 0) {
            output.writeInt32(4, this.chanceOfPrecipitation);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.conditionType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.conditionType);
        }
        if (this.highTempF != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.highTempF);
        }
        if (this.lowTempF != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.lowTempF);
        }
        if (this.chanceOfPrecipitation == 0) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeInt32Size(4, this.chanceOfPrecipitation);
    }

    private final WeatherProtos$DailyForecast mergeFromFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    // The position before the varint is saved so a rejected value can be re-read
                    // from its start.
                    int value = input.getPosition();
                    try {
                        this.conditionType = TapInfoOuterClass.checkWeatherConditionTypeOrThrow(input.readRawVarint32());
                        continue;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(value);
                        storeUnknownField(input, tag);
                        continue;
                    }
                case 16:
                    // Tags 16, 24 and 32 are fields 2, 3 and 4 with varint wire type; for example,
                    // 24 = 3 << 3 | 0.
                    this.highTempF = input.readRawVarint32();
                    continue;
                case 24:
                    this.lowTempF = input.readRawVarint32();
                    continue;
                case 32:
                    this.chanceOfPrecipitation = input.readRawVarint32();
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
