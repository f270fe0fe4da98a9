/*
 * Protobuf-lite message holding two ints, a long, a nested Payload3 and a repeated list. Its
 * schema names Metrics3.class and Descriptors.metricsReportValidator for the library. It keeps its
 * initialized marker in flags, and the shared default is used as the source for
 * MetricsReportBuilder and for the lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class MetricsReport extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final MetricsReport DEFAULT_INSTANCE = new MetricsReport();
    public int c;
    public long d;
    public int e;
    public Payload3 g;
    /**
     * Begins at 2; afterwards only the default branch changes it, to 0 or 1.
     */
    public byte flags = 2;
    /**
     * Starts as the library's shared empty list rather than null, so reads need no null check.
     */
    public Internal.ProtobufList f = ProtobufArrayList.EMPTY_LIST;

    static {
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(MetricsReport.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        int i;
        // i2 stays at 1 and serves only as the value stored for a non-null arg.
        int i2 = 1;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.flags);
            case 2:
                // In this seven-entry schema, Metrics3.class is at index 3 and the validator is at
                // index 5.
                Object[] objArr = {"", "", "", Metrics3.class, "", Descriptors.metricsReportValidator, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new MetricsReport();
            case 4:
                return new MetricsReportBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (MetricsReport.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                // A null arg stores 0 and any other arg stores 1; for example, method 2 with a
                // non-null arg sets flags to 1.
                if (arg == null) {
                    i = 0;
                } else {
                    i = i2;
                }
                this.flags = (byte) i;
                return null;
        }
    }
}
