/*
 * Protobuf-lite message of four ints, defaultValue, maxValue, minValue and stepValue, each zero
 * unless set, with presence bits in bitField0; CwSettings holds one as retryConfig. dynamicMethod
 * returns its schema, instances, a RangeInfoBuilder, the default and a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class RangeInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RangeInfo DEFAULT_INSTANCE = new RangeInfo();
    public static volatile Parser PARSER;
    public int bitField0;
    public int defaultValue;
    public int maxValue;
    public int minValue;
    public int stepValue;

    @Override
    public final Object dynamicMethod(int method, Object o) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // The names are listed alphabetically, but the library matches them to fields
                // through the schema string, so this order cannot be changed on its own.
                Object[] objects = new Object[]{"bitField0", "defaultValue", "maxValue", "minValue", "stepValue"};
                return new RawMessageInfo(RangeInfo.DEFAULT_INSTANCE, "\1\4\0\1\1\4\4\0\0\0\1\4\3\2\4\1\3\4\0\4\4\2", objects);
            case 3:
                return new RangeInfo();
            case 4:
                return new RangeInfoBuilder();
            case 5:
                return RangeInfo.DEFAULT_INSTANCE;
            case 6:
                if (RangeInfo.PARSER != null) break;
                synchronized (RangeInfo.class) {
                    if (RangeInfo.PARSER == null) {
                        RangeInfo.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(RangeInfo.DEFAULT_INSTANCE);
                    }
                    break;
                }
            default:
                return null;
        }
        // Reached by the break in case 6, both when the parser already existed and right after it
        // was created.
        return RangeInfo.PARSER;
    }

    static {
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(RangeInfo.class, RangeInfo.DEFAULT_INSTANCE);
    }
}
