// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Cw$CwComplicationProviderChooserLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Cw$CwComplicationProviderChooserLog DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    /**
     * The string fields start as "" rather than null, so reading an unset field gives an empty
     * string.
     */
    public String watchFaceComponent_ = "";
    /**
     * This starts as the runtime's shared empty int list, so an unset list reads as size 0.
     */
    public Internal.IntList supportedTypes_ = IntArrayList.EMPTY_LIST;
    public String providerComponent_ = "";
    /**
     * selectedType_ starts at 0 and cancelled_ starts at false until they are written.
     */
    public int selectedType_;
    public boolean cancelled_;

    static {
        Cw$CwComplicationProviderChooserLog instance = new Cw$CwComplicationProviderChooserLog();
        DEFAULT_INSTANCE = instance;
        // The default instance is registered under this class, so it can be found by class as well
        // as through DEFAULT_INSTANCE.
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwComplicationProviderChooserLog.class, instance);
    }

    /**
     * The constructor is private, so instances come only from the static block above and from case
     * 3 of the dispatch method.
     */
    private Cw$CwComplicationProviderChooserLog() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        // A code of 0 raises a NullPointerException. Every accepted code is one above its switch
        // case.
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The object array names bitField0_ and then the five fields in declaration order.
                // There is no verifier or class entry among them.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\5\0\1\1\5\5\0\1\0\1\10\0\2\26\3\10\2\4\4\3\5\7\4", new Object[]{"bitField0_", "watchFaceComponent_", "supportedTypes_", "providerComponent_", "selectedType_", "cancelled_"});
            case 3:
                return new Cw$CwComplicationProviderChooserLog();
            case 4:
                // A generic builder over the default instance is returned, because this message
                // has no builder type of its own.
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created once under the class lock. Later calls return the cached
                // value without locking.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwComplicationProviderChooserLog.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Codes above 7, and negative codes, end here with an
                // UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }
}
