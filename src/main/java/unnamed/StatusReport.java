/*
 * Protobuf-lite message pairing an int with a nested ProcessStatsMessage. Its default is created
 * at class load and used as the source for StatusReportBuilder and for the parser. dynamicMethod
 * returns a fixed marker of 1 because no per-instance state is kept, and it returns null for any
 * method without a case.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class StatusReport extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final StatusReport DEFAULT_INSTANCE = new StatusReport();
    public int c;
    public ProcessStatsMessage d;

    static {
        // Clears the default's top state bit, then registers the default under StatusReport.class.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(StatusReport.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The two-entry schema names no validator or nested class object.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new StatusReport();
            case 4:
                return new StatusReportBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    // Rechecking under the class lock means that at most one parser is ever stored
                    // in PARSER.
                    synchronized (StatusReport.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                return null;
        }
    }
}
