/*
 * Protobuf-lite message of four long timings, a label string that starts empty and a finished
 * flag, with presence bits in bitField0; QueryEntry keeps lists of them. dynamicMethod answers the
 * library's request codes and creates the shared parser under a class lock on the first request.
 * The static block registers the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** One executor task's timings: how long it waited and ran, when it was queued and ended. */
public final class TimingWindow extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TimingWindow DEFAULT_INSTANCE = new TimingWindow();
    public static volatile Parser PARSER;
    public int bitField0;
    public long waitDurationMs;
    public long runDurationMs;
    public long createdTimeMs;
    public long endTimeMs;
    public String label = "";
    public boolean finished;

    @Override
    public final Object dynamicMethod(int method, Object o) {
        switch (method - 1) {
            case 0:
                // Reports 1 for every instance; no field affects it.
                return Byte.valueOf((byte) 1);
            case 2:
                // Field names in the order the schema string expects; renaming a Java field
                // without changing its name here breaks the library's field lookup.
                Object[] objects = new Object[]{"bitField0", "waitDurationMs", "runDurationMs", "createdTimeMs", "endTimeMs", "label", "finished"};
                return new RawMessageInfo(TimingWindow.DEFAULT_INSTANCE, "\1\6\0\1\1\6\6\0\0\0\1\2\0\2\2\1\3\2\2\4\2\3\5\10\4\6\7\5", objects);
            case 3:
                return new TimingWindow();
            case 4:
                return new TimingWindowBuilder();
            case 5:
                return TimingWindow.DEFAULT_INSTANCE;
            case 6:
                if (TimingWindow.PARSER != null) break;
                synchronized (TimingWindow.class) {
                    if (TimingWindow.PARSER == null) {
                        TimingWindow.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(TimingWindow.DEFAULT_INSTANCE);
                    }
                    break;
                }
            default:
                return null;
        }
        return TimingWindow.PARSER;
    }

    static {
        // Clears bit 31 of the default's memoizedState, so a builder check like
        // TopicRequestBuilder's sees that bit clear.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(TimingWindow.class, TimingWindow.DEFAULT_INSTANCE);
    }
}
