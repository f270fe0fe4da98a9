/*
 * Reports setup progress as a protobuf-lite message: version_, a long timestampMillis_, a nested
 * DeviceAttributes attributes_, errorCode_ and state, with presence bits in bitField0.
 * DeviceSetupConfig embeds it twice, as setupStatus_ and as status. The static block registers the
 * default instance, and dynamicMethod then serves the schema, new instances, a builder and the
 * shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SetupStatus extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int version_;
    public long timestampMillis_;
    public DeviceAttributes attributes_;
    public int errorCode_;
    // Set in status envelopes (type 3): the 0-based setup state that SetupController sends and reads.
    public int state;
    public static final SetupStatus defaultInstance;
    public static volatile Parser PARSER;
    public int bitField0;

    static {
        defaultInstance = new SetupStatus();
        // Keeps the low 31 bits of the inherited memoizedState; for example, 0x80000001 becomes 1.
        defaultInstance.memoizedState = defaultInstance.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(SetupStatus.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                // All five value fields are named after bitField0, and the library ties them to
                // this class's fields through these names.
                return new RawMessageInfo(SetupStatus.defaultInstance, "\0\5\0\1\1\5\5\0\0\0\1\u1004\0\2\u1002\2\3\11\4\4\5\u1004\0", new Object[]{"bitField0", "version_", "timestampMillis_", "attributes_", "errorCode_", "state"});
            }
            case 4: {
                return new SetupStatus();
            }
            case 5: {
                return new CommandResultBuilder();
            }
            case 6: {
                return SetupStatus.defaultInstance;
            }
            case 7: {
                Parser parser;
                // This first check reads the same volatile static as the re-check under the lock,
                // so concurrent first callers share one parser.
                if (PARSER != null) {
                    parser = SetupStatus.PARSER;
                } else {
                    synchronized (SetupStatus.class) {
                        if (SetupStatus.PARSER != null) {
                            parser = SetupStatus.PARSER;
                        } else {
                            final Parser newParser;
                            parser = (newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(SetupStatus.defaultInstance));
                            SetupStatus.PARSER = newParser;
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
