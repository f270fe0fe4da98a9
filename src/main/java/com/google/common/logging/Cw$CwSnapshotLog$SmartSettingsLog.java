// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * A flat record of three flags and five float readings, each listed in the info array after
 * bitField0_ in declaration order.
 */
public final class Cw$CwSnapshotLog$SmartSettingsLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Cw$CwSnapshotLog$SmartSettingsLog DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Starts at 0, so no field is marked present on a new or default message.
     */
    public int bitField0_;
    public boolean theaterMode_;
    public boolean alwaysOnScreen_;
    /**
     * Float fields start at 0.0f, and the code puts no range on them.
     */
    public float brightnessLevel_;
    public boolean dndState_;
    public float fontScale_;
    public float ringVolume_;
    public float musicVolume_;
    public float alarmVolume_;

    static {
        // The default registered here is also what case 5 returns and what the generic builder in
        // case 4 is seeded with.
        Cw$CwSnapshotLog$SmartSettingsLog instance = new Cw$CwSnapshotLog$SmartSettingsLog();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwSnapshotLog$SmartSettingsLog.class, instance);
    }

    private Cw$CwSnapshotLog$SmartSettingsLog() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The name array is read together with the info string: bitField0_ comes first,
                // then one entry per field, so adding or reordering a field means changing both
                // together.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\10\0\1\1\10\10\0\0\0\1\7\0\2\7\1\3\1\2\4\7\3\5\1\4\6\1\5\7\1\6\10\1\7", new Object[]{"bitField0_", "theaterMode_", "alwaysOnScreen_", "brightnessLevel_", "dndState_", "fontScale_", "ringVolume_", "musicVolume_", "alarmVolume_"});
            case 3:
                return new Cw$CwSnapshotLog$SmartSettingsLog();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is the same double-checked lazy creation as in the other messages: only one
                // parser is stored, even when threads race on the first request.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwSnapshotLog$SmartSettingsLog.class) {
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
