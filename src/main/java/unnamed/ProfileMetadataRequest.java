/*
 * Protobuf lite message with one int and two strings. bT maps each runtime request code to the
 * layout, a new instance, a builder, the default instance, a constant byte or a lazily created
 * parser. The private constructor leaves bT and the static default instance as the only ways to
 * get an instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileMetadataRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    /**
     * Private, yet listed in bT's array, so the runtime still reads and sets it through reflection
     * during parsing.
     */
    private int retryCount;
    public String iccid;
    public static final ProfileMetadataRequest defaultInstance;
    public String eid;
    
    static {
        defaultInstance = new ProfileMetadataRequest();
        ProfileMetadataRequest.defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileMetadataRequest.class, ProfileMetadataRequest.defaultInstance);
    }
    
    /**
     * Both strings start as ""; retryCount stays 0.
     */
    private ProfileMetadataRequest() {
        this.iccid = "";
        this.eid = "";
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                // Names must match this class's field names exactly, since the runtime resolves
                // them reflectively at layout time.
                final Object[] objects = new Object[]{"retryCount", "iccid", "eid"};
                return new RawMessageInfo(ProfileMetadataRequest.defaultInstance, "\0\3\0\0\1\3\3\0\0\0\1\4\2\10\3\10", objects);
            }
            case 3: {
                return new ProfileMetadataRequest();
            }
            case 4: {
                return new ProfileMetadataRequestBuilder();
            }
            case 5: {
                return ProfileMetadataRequest.defaultInstance;
            }
            case 6: {
                Parser parser = ProfileMetadataRequest.parser;
                // A volatile check without the lock, then a second check under it, so the parser
                // is created at most once.
                if (parser == null) {
                    synchronized (ProfileMetadataRequest.class) {
                        parser = ProfileMetadataRequest.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ProfileMetadataRequest.defaultInstance);
                            ProfileMetadataRequest.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }
}
