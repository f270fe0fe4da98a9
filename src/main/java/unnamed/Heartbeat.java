/*
 * Defines an empty lite protocol-buffer message with no fields. The static block creates and
 * registers the single shared default instance. bT answers the library's integer codes: it always
 * reports itself initialized, describes the layout with a RawMessageInfo over no object array, and
 * returns new instances, a HeartbeatBuilder, the default instance or a lazily built parser;
 * unmatched codes return null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Heartbeat extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Heartbeat DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        Heartbeat heartbeat = new Heartbeat();
        DEFAULT_INSTANCE = heartbeat;
        // Mark the default instance immutable and register it.
        heartbeat.memoizedSerializedSize = heartbeat.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Heartbeat.class, heartbeat);
    }

    /**
     * Private, so only this class, through its static block and bT, creates instances.
     */
    private Heartbeat() {
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch(method-1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // Passes null for the object array because no fields are declared.
                return new RawMessageInfo(Heartbeat.DEFAULT_INSTANCE, "", null);
            }
            case 3: {
                return new Heartbeat();
            }
            case 4: {
                return new HeartbeatBuilder();
            }
            case 5: {
                return Heartbeat.DEFAULT_INSTANCE;
            }
            case 6: {
                // Volatile read without the lock; the synchronized re-check creates the parser at
                // most once.
                Parser parser = Heartbeat.PARSER;
                if(parser == null) {
                    synchronized(Heartbeat.class) {
                        parser = Heartbeat.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Heartbeat.DEFAULT_INSTANCE);
                            Heartbeat.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}
