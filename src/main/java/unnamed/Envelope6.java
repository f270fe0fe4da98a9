/*
 * Holds a count and a nested Metrics2 as a lite protocol-buffer message. The static block creates
 * the shared default instance and registers it in the library's map keyed by class. bT answers the
 * library by integer code: it returns the memoized initialization flag, a RawMessageInfo
 * describing the layout, a fresh instance, a new Envelope6Builder, the default instance, or a
 * parser built on first use. Any other code stores the flag instead of returning data.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Envelope6 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Envelope6 DEFAULT_INSTANCE;
    public int count;
    public Metrics2 metrics;
    public byte memoizedIsInitialized;
    public static volatile Parser PARSER;

    static {
        Envelope6 envelope6 = new Envelope6();
        DEFAULT_INSTANCE = envelope6;
        // Mark the default instance immutable and register it.
        envelope6.memoizedSerializedSize = envelope6.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Envelope6.class, envelope6);
    }

    public Envelope6() {
        // Starts at 2, a value the default branch never writes; case 0 returns it unchanged until
        // that branch stores 1 or 0.
        this.memoizedIsInitialized = (byte)2;
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch(method-1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(Envelope6.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Envelope6();
            }
            case 4: {
                return new Envelope6Builder();
            }
            case 5: {
                return Envelope6.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two racing threads from each building
                // one.
                Parser parser = Envelope6.PARSER;
                if(parser == null) {
                    synchronized(Envelope6.class) {
                        parser = Envelope6.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Envelope6.DEFAULT_INSTANCE);
                            Envelope6.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Reached for code 2 (method-1 == 1) and any unmatched code; a non-null arg stores
                // 1, a null arg stores 0.
                boolean initialized = arg != null;
                this.memoizedIsInitialized = initialized ? ((byte)1) : 0;
                return null;
            }
        }
    }
}
