/*
 * Protobuf lite message for one muted app, with a package name string and two integers, status and
 * version, and the element type of MutedApps.apps. bT gives the runtime schema info, instances,
 * builders, the default instance and a cached parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class MutedApp extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MutedApp DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0;
    public String packageName = "";
    public int status;
    public int version;

    static {
        DEFAULT_INSTANCE = new MutedApp();
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(MutedApp.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // bitField0 is listed first, ahead of the three data fields; the runtime looks
                // these names up as Java fields, so each must keep the exact spelling used here.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\1\1\3\3\0\0\0\1\u1008\0\2\u1004\1\3\4", new Object[]{"bitField0", "packageName", "status", "version"});
            case 3:
                return new MutedApp();
            case 4:
                return new MutedAppBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is public here but is still filled only on first request, under the class
                // lock with a recheck.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MutedApp.class) {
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
