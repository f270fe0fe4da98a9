/*
 * Protocol buffer lite message for a complication tap, with two string fields, an int field and a
 * presence bit field. dynamicMethod answers the runtime's requests by method number, and the
 * static block registers the shared default instance for lookup by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** Log message of a complication tap: the watch face, the complication's provider and its type. */
public final class TapLogDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TapLogDetails DEFAULT_INSTANCE = new TapLogDetails();
    public static volatile Parser PARSER;
    public int bitField0;
    public String watchFace = "";
    public String complicationProvider = "";
    public int complicationType;

    @Override
    public final Object dynamicMethod(int method, Object o) {
        // Method numbers start at 1, so case k handles method k+1; method 2 and any unlisted
        // number reach default and return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(TapLogDetails.DEFAULT_INSTANCE, "\1\3\0\1\1\3\3\0\0\0\1\10\0\2\10\1\3\4\2", new Object[]{"bitField0", "watchFace", "complicationProvider", "complicationType"});
            case 3:
                return new TapLogDetails();
            case 4:
                return new TapLogDetailsBuilder();
            case 5:
                return TapLogDetails.DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: PARSER is volatile, so a parser built under the class
                // lock is seen by every thread, and both paths break out to the shared return of
                // PARSER.
                if (TapLogDetails.PARSER != null) break;
                synchronized (TapLogDetails.class) {
                    if (TapLogDetails.PARSER == null) {
                        TapLogDetails.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(TapLogDetails.DEFAULT_INSTANCE);
                    }
                    break;
                }
            default:
                return null;
        }
        return TapLogDetails.PARSER;
    }

    static {
        // Masking with Integer.MAX_VALUE clears only the sign bit of memoizedState and keeps the
        // other bits.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(TapLogDetails.class, TapLogDetails.DEFAULT_INSTANCE);
    }
}
