/*
 * Protobuf lite message type with no instance fields. bT answers the runtime's numbered requests
 * with a layout that has no name array, a new instance, a builder, the default instance, a
 * constant byte or a cached parser. The single default instance is created and registered when the
 * class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileDeleteRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    public static final ProfileDeleteRequest defaultInstance;
    
    static {
        defaultInstance = new ProfileDeleteRequest();
        ProfileDeleteRequest.defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileDeleteRequest.class, ProfileDeleteRequest.defaultInstance);
    }
    
    /**
     * Private, so new instances come only from bT or the shared defaultInstance.
     */
    private ProfileDeleteRequest() {
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        // The incoming code is decremented before matching, e.g. code 6 selects case 5 and returns
        // the default instance.
        switch (method - 1) {
            case 2: {
                return new RawMessageInfo(ProfileDeleteRequest.defaultInstance, "", null);
            }
            case 3: {
                return new ProfileDeleteRequest();
            }
            case 4: {
                return new ProfileDeleteRequestBuilder();
            }
            case 5: {
                return ProfileDeleteRequest.defaultInstance;
            }
            case 6: {
                Parser parser = ProfileDeleteRequest.parser;
                // Creates the parser at most once: a volatile fast-path read, then a locked
                // re-check before storing.
                if (parser == null) {
                    synchronized (ProfileDeleteRequest.class) {
                        parser = ProfileDeleteRequest.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ProfileDeleteRequest.defaultInstance);
                            ProfileDeleteRequest.parser = parser;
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
