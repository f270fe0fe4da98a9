// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Protobuf-lite message that gathers lists of launch, pin and unpin event messages, with two
 * boolean flags and a millisecond close time.
 */
public final class Cw$CwLauncherLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Cw$CwLauncherLog DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    /**
     * Each of the three lists starts as the empty ProtobufList from emptyProtobufList(), so a
     * message with no events of a kind reads as an empty list, not null.
     */
    public Internal.ProtobufList launchingAppEvent_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList pinningAppEvent_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList unpinningAppEvent_ = GeneratedMessageLite.emptyProtobufList();
    public boolean hasLaunchedAnyApp_;
    public boolean hasPinnedAnyApp_;
    public long closeLauncherTimeFromLauncherOpenedMs_;

    static {
        // Registered by class while the class loads, so the default instance exists before the
        // builder's constructor reads it.
        Cw$CwLauncherLog instance = new Cw$CwLauncherLog();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwLauncherLog.class, instance);
    }

    private Cw$CwLauncherLog() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        // Code 3 returns the layout, code 4 a new message with empty lists, code 5 a new builder,
        // and code 7 the lazily created parser.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Each list name is followed by its element class, which the runtime uses to build
                // the nested messages it parses into that list; the scalar names carry no class.
                // Names and classes must stay in this order.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\6\0\1\1\6\6\0\3\0\1\33\2\33\3\33\4\7\0\5\7\1\6\2\2", new Object[]{"bitField0_", "launchingAppEvent_", Cw$CwLauncherLog$CwLaunchingAppEvent.class, "pinningAppEvent_", Cw$CwLauncherLog$CwPinningAppEvent.class, "unpinningAppEvent_", Cw$CwLauncherLog$CwUnpinningAppEvent.class, "hasLaunchedAnyApp_", "hasPinnedAnyApp_", "closeLauncherTimeFromLauncherOpenedMs_"});
            case 3:
                return new Cw$CwLauncherLog();
            case 4:
                return new Cw$CwLauncherLog$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class keeps the parser to one instance, even when
                // several threads request it first at the same time.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwLauncherLog.class) {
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
