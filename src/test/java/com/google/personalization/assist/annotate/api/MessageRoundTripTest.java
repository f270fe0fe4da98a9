package com.google.personalization.assist.annotate.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.personalization.assist.annotate.WeatherCondition;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.nano.MessageNano;
import logs.proto.wireless.performance.mobile.nano.CpuProfilingMetric;
import logs.proto.wireless.performance.mobile.nano.DeviceMetadata;
import logs.proto.wireless.performance.mobile.nano.DeviceState;
import org.junit.Test;
import unnamed.AccountSettings;

/**
 * Round trips of messages of this project through their wire format: a lite message (scalar,
 * string, enum, nested and repeated fields, described by its RawMessageInfo schema) built through
 * its own Builder, a message of package unnamed read from part of a buffer, and a nano message.
 */
public class MessageRoundTripTest {

    private static Temperature temperature(String celsius, long celsiusInt) {
        GeneratedMessageLite.Builder builder = Temperature.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        Temperature temperature = (Temperature) builder.instance;
        temperature.tempC_ = celsius;
        temperature.tempCInt_ = celsiusInt;
        temperature.bitField0_ |= 4 | 8; // has-bits 2 (tempC_) and 3 (tempCInt_)
        return (Temperature) builder.build();
    }

    private static WeatherDailyForecast forecast(int condition, Temperature high, String description) {
        GeneratedMessageLite.Builder builder = WeatherDailyForecast.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        WeatherDailyForecast forecast = (WeatherDailyForecast) builder.instance;
        forecast.condition_ = condition;
        forecast.highTemp_ = high;
        forecast.conditionDesc_ = description;
        forecast.bitField0_ |= 1 | 4 | 2; // has-bits 0 (condition_), 2 (highTemp_), 1 (conditionDesc_)
        return (WeatherDailyForecast) builder.build();
    }

    @Test
    public void liteMessageBuiltByItsBuilderSurvivesWireRoundTrip() throws Exception {
        GeneratedMessageLite.Builder builder = WeatherAssistance.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        WeatherAssistance weather = (WeatherAssistance) builder.instance;
        weather.location_ = "Zürich";
        weather.currentCondition_ = WeatherCondition.CLEAR.getNumber();
        weather.currentTemp_ = temperature("-3", -3L);
        weather.humidity_ = 81;
        weather.windSpeedMph_ = 12;
        weather.forecastText_ = "dry";
        weather.bitField0_ |= 1 | 2 | 8 | 16 | 128 | 2048; // has-bits 0, 1, 3, 4, 7, 11
        weather.dailyForecast_ = GeneratedMessageLite.mutableCopy(weather.dailyForecast_);
        weather.dailyForecast_.add(forecast(WeatherCondition.CLEAR.getNumber(), temperature("4", 4L), "sunny"));
        weather.dailyForecast_.add(forecast(WeatherCondition.CLOUDY.getNumber(), temperature("2", 2L), "grey"));
        WeatherAssistance original = (WeatherAssistance) builder.build();

        byte[] bytes = original.toByteArray();
        assertEquals(original.getSerializedSize(), bytes.length);
        WeatherAssistance parsed = (WeatherAssistance) GeneratedMessageLite.parseFrom(WeatherAssistance.DEFAULT_INSTANCE, bytes);

        assertNotSame(original, parsed);
        assertEquals(original, parsed);
        assertEquals("Zürich", parsed.location_);
        assertEquals(WeatherCondition.CLEAR.getNumber(), parsed.currentCondition_);
        assertEquals(-3L, parsed.currentTemp_.tempCInt_);
        assertEquals(81, parsed.humidity_);
        assertEquals(original.bitField0_, parsed.bitField0_);
        assertEquals(2, parsed.dailyForecast_.size());
        assertEquals("grey", ((WeatherDailyForecast) parsed.dailyForecast_.get(1)).conditionDesc_);
        assertEquals("2", ((WeatherDailyForecast) parsed.dailyForecast_.get(1)).highTemp_.tempC_);
        assertArrayEquals(bytes, parsed.toByteArray());

        // The nano form of the same message, read and written by the nano library, gives the same bytes.
        com.google.personalization.assist.annotate.api.nano.WeatherAssistance nano =
                MessageNano.mergeFrom(new com.google.personalization.assist.annotate.api.nano.WeatherAssistance(), bytes);
        assertArrayEquals(bytes, MessageNano.toByteArray(nano));

        // The built message is frozen: a further change through the builder leaves it as it was.
        builder.copyOnWrite();
        ((WeatherAssistance) builder.instance).dailyForecast_.add(forecast(0, temperature("0", 0L), ""));
        assertEquals(2, original.dailyForecast_.size());
        assertTrue(!original.dailyForecast_.isModifiable());
    }

    @Test
    public void nanoMessageWritesRejectedEnumValuesBackOnlyAsUnknownFields() throws Exception {
        // Field 10: a forecast whose condition (field 1) is 99; then field 2, the current condition,
        // is 99. 99 is no WeatherCondition, so both are kept as unknown fields and no default is added.
        byte[] bytes = {0x52, 0x02, 0x08, 0x63, 0x10, 0x63};
        com.google.personalization.assist.annotate.api.nano.WeatherAssistance nano =
                MessageNano.mergeFrom(new com.google.personalization.assist.annotate.api.nano.WeatherAssistance(), bytes);
        assertArrayEquals(bytes, MessageNano.toByteArray(nano));
    }

    @Test
    public void unnamedMessageParsedFromPartOfBufferWritesItsBytesBack() throws Exception {
        // AccountSettings's schema names no field, so what it reads travels as unknown fields.
        byte[] message = {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'o', 'k'}; // field 1 = 150, field 2 = "ok"
        byte[] buffer = new byte[message.length + 4];
        System.arraycopy(message, 0, buffer, 2, message.length);
        GeneratedMessageLite parsed = GeneratedMessageLite.parsePartialFrom(
                AccountSettings.DEFAULT_INSTANCE, buffer, 2, message.length, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        assertTrue(parsed instanceof AccountSettings);
        assertEquals((byte) 1, parsed.bT(1, null)); // the memoized initialized state, as its callers ask it
        assertArrayEquals(message, parsed.toByteArray());
    }

    @Test
    public void nanoMessageSurvivesWireRoundTrip() throws Exception {
        DeviceState before = new DeviceState();
        before.screenOn = true;
        before.charging = false;
        DeviceMetadata metadata = new DeviceMetadata();
        metadata.beforeState = before;
        metadata.batteryDropPercent = 1.5f;
        CpuProfilingMetric original = new CpuProfilingMetric();
        original.traceBlob = new byte[] {1, 2, 3, (byte) 0xFF};
        original.deviceMetadata = metadata;
        original.samplesPerEpoch = 2.25;
        original.sampleFrequency = 100;

        byte[] bytes = MessageNano.toByteArray(original);
        CpuProfilingMetric parsed = MessageNano.mergeFrom(new CpuProfilingMetric(), bytes);

        assertArrayEquals(original.traceBlob, parsed.traceBlob);
        assertEquals(Boolean.TRUE, parsed.deviceMetadata.beforeState.screenOn);
        assertEquals(Boolean.FALSE, parsed.deviceMetadata.beforeState.charging);
        assertEquals(1.5f, parsed.deviceMetadata.batteryDropPercent, 0f);
        assertEquals(2.25, parsed.samplesPerEpoch, 0d);
        assertEquals(Integer.valueOf(100), parsed.sampleFrequency);
        assertTrue(MessageNano.messageNanoEquals(original, parsed));
    }
}
