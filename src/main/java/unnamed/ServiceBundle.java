/*
 * Protobuf-lite message grouping a Toggle, a ModeSelector and a ProfileSelector with a count;
 * FlagSet holds one of these. Its instance fields and constructor are private, so only bT code 4
 * and the static block create instances. bT also returns the initialized flag, schema info,
 * builders, the default instance or a lazily created parser. For unmatched codes it records a flag
 * of 1 or 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ServiceBundle
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    private static volatile Parser parser;

    private int count;

    private Toggle toggle;

    private ModeSelector mode;

    private ProfileSelector profile;

    /**
     * Initialized flag: 2 until the default branch of bT overwrites it.
     */
    private byte initializedState = 2;

    public static final ServiceBundle defaultInstance;

    private ServiceBundle() {
    }

    @Override
    public final Object bT(int method, Object arg) {
        // The switch is on method minus 1, so case 6 serves code 7.
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    Object[] objects = {"", "", "", ""};
                    ServiceBundle instance = ServiceBundle.defaultInstance;
                    return new RawMessageInfo(instance,
                            "",
                            objects);
                }
            case 3:
                return new ServiceBundle();
            case 4:
                return new ServiceBundleBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    // One parser per class: the second check under the lock stops a racing thread
                    // from creating another.
                    Parser parser = ServiceBundle.parser;
                    if (parser == null) {
                        synchronized (ServiceBundle.class) {
                            parser = ServiceBundle.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ServiceBundle.defaultInstance);
                                ServiceBundle.parser = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                initializedState = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        defaultInstance = new ServiceBundle();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedState = defaultInstance.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ServiceBundle.class, defaultInstance);
    }
}
