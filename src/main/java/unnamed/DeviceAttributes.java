/*
 * Stores version_, durationMillis_ and batteryLevel_ as a protobuf-lite message, with presence
 * bits in the private flags_. Its constructor and PARSER are private, so outside code gets
 * instances only through dynamicMethod. That method returns the schema, new instances,
 * DeviceAttributesBuilder, the registered default and the lazily built parser.
 * SetupStatus.attributes_ holds a message of this type.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class DeviceAttributes extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int flags_;
    public int version_;
    public long durationMillis_;
    public int batteryLevel_;
    public static final DeviceAttributes defaultInstance;
    private static volatile Parser PARSER;

    static {
        defaultInstance = new DeviceAttributes();
        // Keeps the low 31 bits of the inherited memoized value before the default instance is
        // registered.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(DeviceAttributes.class, defaultInstance);
    }

    /**
     * Private, so new instances come only from inside this class, for example from dynamicMethod
     * case 4 or the static default.
     */
    private DeviceAttributes() {
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                // flags_ comes first in the array as the presence field, followed by the three
                // value fields in order; the library finds each of them by name.
                return new RawMessageInfo(DeviceAttributes.defaultInstance, "\0\4\0\0\1\4\4\0\0\0\1\4\2\4\3\2\4\4", new Object[]{"flags_", "version_", "durationMillis_", "batteryLevel_"});
            }
            case 4: {
                return new DeviceAttributes();
            }
            case 5: {
                return new DeviceAttributesBuilder();
            }
            case 6: {
                return DeviceAttributes.defaultInstance;
            }
            case 7: {
                Parser parser;
                // Because PARSER is volatile and re-checked under the lock, simultaneous first
                // requests share a single parser.
                if (DeviceAttributes.PARSER != null) {
                    parser = DeviceAttributes.PARSER;
                } else {
                    synchronized (DeviceAttributes.class) {
                        if (DeviceAttributes.PARSER != null) {
                            parser = DeviceAttributes.PARSER;
                        } else {
                            final Parser newParser;
                            parser = (newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DeviceAttributes.defaultInstance));
                            DeviceAttributes.PARSER = newParser;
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
