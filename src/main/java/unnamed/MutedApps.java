/*
 * Protobuf lite message holding a repeated list of MutedApp entries, the payload of the muted_apps
 * shared setting and the type MessageParser builds for kind 0. bT serves schema info, instances,
 * builders, the default instance and a cached parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class MutedApps extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MutedApps DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    /**
     * Starts as the shared empty list constant, so every new instance, the default included,
     * begins with zero apps.
     */
    public Internal.ProtobufList apps = ProtobufArrayList.EMPTY_LIST;

    static {
        DEFAULT_INSTANCE = new MutedApps();
        // Clears only the sign bit, so 0x80000004 becomes 4.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(MutedApps.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // MutedApp.class follows the field name so the runtime knows the element type when
                // it parses list entries.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", new Object[]{"apps", MutedApp.class});
            case 3:
                return new MutedApps();
            case 4:
                return new MutedAppsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MutedApps.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
