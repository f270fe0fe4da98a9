// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * dims_ holds one of two dimension messages; dimsCase_ names its field number. A caller writes
 * case 4 for the media-controls dimension, so that member keeps number 4.
 */
public final class Cw$CwCounterDimensions extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Cw$CwCounterDimensions DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * This is null until a member is set. It then holds one dimension message, which the runtime
     * reads according to dimsCase_.
     */
    public Object dims_;
    /**
     * This stays 0 while no member is set. setNotification in the builder writes 1 in the same
     * call that fills dims_, so the two fields change together.
     */
    public int dimsCase_;

    static {
        Cw$CwCounterDimensions instance = new Cw$CwCounterDimensions();
        DEFAULT_INSTANCE = instance;
        // The default instance has dims_ null and dimsCase_ 0, and is registered by class here.
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwCounterDimensions.class, instance);
    }

    /**
     * The constructor is private, so instances come only from the static block and case 3.
     */
    private Cw$CwCounterDimensions() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        // Code 0 throws a NullPointerException. Codes 1 to 7 map to cases 0 to 6.
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The array begins with dims_ and dimsCase_, then gives one message class per
                // oneof member. The notification class comes first, then the media-controls class.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\2\1\0\1\4\2\0\0\0\1\74\0\4\74\0", new Object[]{"dims_", "dimsCase_", Cw$CwCounterDimensions$NotificationDimensions.class, Cw$ThirdPartyMediaControlsDimension.class});
            case 3:
                return new Cw$CwCounterDimensions();
            case 4:
                // This builder type is returned instead of a plain one because it provides
                // setNotification.
                return new Cw$CwCounterDimensions$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built lazily and at most once. The second read inside the lock
                // stops a racing thread from replacing it.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwCounterDimensions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
