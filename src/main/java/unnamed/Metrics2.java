/*
 * Describes a timed operation as a lite protocol-buffer message: name, id, start, end and duration
 * times, status, error code, and nested DeviceInfo and NetworkInfo. bT serves the library by
 * integer code, returning the memoized initialization flag, a RawMessageInfo, new instances, a
 * MetricsBuilder2, the default instance or a parser made on first use; other codes store the flag.
 * The static block at the end of the class creates and registers the default instance that
 * Envelope6 references.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ProtobufArrayList;

public final class Metrics2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Metrics2 DEFAULT_INSTANCE;
    public DeviceInfo deviceInfo;
    public NetworkInfo networkInfo;
    public byte memoizedIsInitialized;
    public String name;
    public String id;
    public long startTimeMillis;
    public long endTimeMillis;
    public long durationMillis;
    public int status;
    public int errorCode;
    public int bitField0;
    public static volatile Parser PARSER;

    public Metrics2() {
        // 2 is never written by the default branch, so case 0 returns it until that branch stores
        // 1 or 0.
        this.memoizedIsInitialized = (byte)2;
        // Both strings start non-null; numeric fields keep Java's zero defaults.
        this.name = "";
        this.id = "";
        Internal.ProtobufList emptyList = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object bT(int index, Object arg) {
        switch(index-1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                // Twelve entries, two of them the same metricsStatusVerifier from EnumVerifiers;
                // the rest are info strings.
                Object[] objects = new Object[]{"", "", EnumVerifiers.metricsStatusVerifier, "", EnumVerifiers.metricsStatusVerifier, "", "", "", "", "", "", ""};
                return new RawMessageInfo(Metrics2.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Metrics2();
            }
            case 4: {
                return new MetricsBuilder2();
            }
            case 5: {
                return Metrics2.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily created once under the class lock; the volatile field makes the finished
                // parser visible to other threads.
                Parser parser = Metrics2.PARSER;
                if(parser == null) {
                    synchronized(Metrics2.class) {
                        parser = Metrics2.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Metrics2.DEFAULT_INSTANCE);
                            Metrics2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Code 2 and any other unmatched code land here: a non-null arg stores 1, a null
                // arg stores 0.
                boolean initialized = arg != null;
                this.memoizedIsInitialized = initialized ? ((byte)1) : 0;
                return null;
            }
        }
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is assigned only when this
        // last block runs.
        Metrics2 metrics2 = new Metrics2();
        DEFAULT_INSTANCE = metrics2;
        // Mark the default instance immutable and register it.
        metrics2.memoizedState = metrics2.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Metrics2.class, metrics2);
    }
}
