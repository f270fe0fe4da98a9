package com.google.caribou.tasks;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class AndroidExperimentsExtension extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final AndroidExperimentsExtension DEFAULT_INSTANCE = new AndroidExperimentsExtension();
    public int bitField0_;
    public Duration duration_;
    public boolean flexSchedulingExperimentEnabled_;
    public SchedulingCriteria schedulingCriteria_;
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(AndroidExperimentsExtension.class, DEFAULT_INSTANCE);
    }

    private AndroidExperimentsExtension() {}

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method,
            Object arg) {
        int notInitialized = 0;
        // Method codes are 1-based; 0 is not a valid request.
        int index = method - 1;
        if (method == 0) {
            throw null;
        }
        Object result;
        switch (index) {
            case 0:
                result = memoizedIsInitialized;
                break;
            case 1:
                memoizedIsInitialized = arg != null ? (byte) 1 : (byte) notInitialized;
                result = null;
                break;
            case 2:
                {
                    // Field names and encoded schema for the runtime message info.
                    Object[] fields = {"bitField0_", "duration_", "flexSchedulingExperimentEnabled_", "schedulingCriteria_"};
                    AndroidExperimentsExtension extension = DEFAULT_INSTANCE;
                    result = new RawMessageInfo(extension,
                            "\u0001\u0003\0\u0001\u0001\u001b\u0003\0\0\u0001\u0001\t\0\u0003\u0007\u0002\u001b\u0409\u0001",
                            fields);
                    break;
                }
            case 3:
                result = new AndroidExperimentsExtension();
                break;
            case 4:
                result = new GeneratedMessageLite.Builder((int[][][]) null);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                result = PARSER;
                if (result == null) {
                    synchronized (AndroidExperimentsExtension.class) {
                        result = PARSER;
                        if (result == null) {
                            AbstractParser parser = new AbstractParser(DEFAULT_INSTANCE);
                            result = parser;
                            PARSER = parser;
                        }
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }
}
