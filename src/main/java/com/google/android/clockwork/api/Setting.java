package com.google.android.clockwork.api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Setting extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Setting DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public long lastChangedMs_;
    public SettingValue settingValue_;

    public Setting() {
    }

    public static Setting$Builder newBuilder() {
        return new Setting$Builder();
    }

    public static Setting parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Setting) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final boolean hasSettingValue() {
        return (bitField0_ & 1) != 0;
    }

    /** The value, or the empty SettingValue when none is set. */
    public final SettingValue getSettingValue() {
        return settingValue_ == null ? SettingValue.DEFAULT_INSTANCE : settingValue_;
    }

    public final long getLastChangedMs() {
        return lastChangedMs_;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        if (i - 1 != 0) {
            if (i == 3) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1002\u0001", new Object[]{"bitField0_", "settingValue_", "lastChangedMs_"});
            }
            if (i == 4) {
                return new Setting();
            }
            if (i == 5) {
                return new Setting$Builder();
            }
            if (i == 6) {
                return DEFAULT_INSTANCE;
            }
            if (i != 7) {
                return null;
            }
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (Setting.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return (byte) 1;
    }

    static {
        Setting setting = new Setting();
        DEFAULT_INSTANCE = setting;
        GeneratedMessageLite.defaultInstanceMap.put(Setting.class, setting);
    }
}
