/*
 * Holds a seconds_ and nanos_ pair as a protobuf-lite message, as used by
 * DeviceSetupConfig.timestamp_. It has no presence field, and both values default to 0.
 * dynamicMethod returns the schema, new instances, TimestampBuilder, the registered default and a
 * lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Timestamp extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int seconds_;
    public int nanos_;
    public static final Timestamp defaultInstance;
    public static volatile Parser PARSER;

    static {
        defaultInstance = new Timestamp();
        // Keeps the low 31 bits of the inherited memoizedState before the default instance is
        // registered.
        defaultInstance.memoizedState = defaultInstance.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Timestamp.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                // Only seconds_ and nanos_ are named here; the library matches them to this
                // class's fields, so renaming either one means changing this array too.
                return new RawMessageInfo(Timestamp.defaultInstance, "\0\2\0\0\1\2\2\0\0\0\1\4\2\4", new Object[]{"seconds_", "nanos_"});
            }
            case 4: {
                return new Timestamp();
            }
            case 5: {
                return new TimestampBuilder();
            }
            case 6: {
                return Timestamp.defaultInstance;
            }
            case 7: {
                Parser parser;
                // The unlocked read covers later calls, and the locked re-check ensures only one
                // parser is ever stored.
                if (Timestamp.PARSER != null) {
                    parser = Timestamp.PARSER;
                } else {
                    synchronized (Timestamp.class) {
                        if (Timestamp.PARSER != null) {
                            parser = Timestamp.PARSER;
                        } else {
                            final Parser newParser;
                            parser = (newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(Timestamp.defaultInstance));
                            Timestamp.PARSER = newParser;
                        }
                    }
                }
                return parser;
            }
            case 1: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
}
