/*
 * Protobuf lite message with no declared fields, used as the data type of LOCK_SCREEN_SETTING in
 * LockScreenRegistry. Its bT method hands the runtime schema info, new instances, builders, the
 * shared default instance and a lazily made parser.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LockScreenSetting extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LockScreenSetting DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new LockScreenSetting();
        // Clears only the sign bit of memoizedState before the default is registered by class, so
        // 0x80000007 becomes 7.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(LockScreenSetting.class, DEFAULT_INSTANCE);
    }

    /**
     * The constructor is private, so instances arise in this class only in the static block and
     * through bT case 3.
     */
    private LockScreenSetting() {
        MapFieldLite emptyValue = MapFieldLite.EMPTY_MAP_FIELD;
    }

    @Override
    public final Object bT(int i, Object obj) {
        // bT(5, null) returns a new LockScreenSettingBuilder, and bT(6, null) returns the
        // DEFAULT_INSTANCE itself, not a new object.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new LockScreenSetting();
            case 4:
                return new LockScreenSettingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LockScreenSetting.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
