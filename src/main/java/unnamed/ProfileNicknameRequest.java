/*
 * Protobuf lite message type with no instance fields. bT serves the runtime a layout with no name
 * array, new instances, a builder, the default instance, a constant byte or a parser that is
 * cached after first use. The one default instance is created and registered during class loading.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileNicknameRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProfileNicknameRequest defaultInstance;
    private static volatile Parser parser;
    
    static {
        defaultInstance = new ProfileNicknameRequest();
        ProfileNicknameRequest.defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileNicknameRequest.class, ProfileNicknameRequest.defaultInstance);
    }
    
    /**
     * Private, so only bT and the static block create instances.
     */
    private ProfileNicknameRequest() {
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        // Codes are matched after subtracting one, so code 5 reaches case 4 and yields a new
        // builder, and unknown codes give null.
        switch (method - 1) {
            case 2: {
                return new RawMessageInfo(ProfileNicknameRequest.defaultInstance, "", null);
            }
            case 3: {
                return new ProfileNicknameRequest();
            }
            case 4: {
                return new ProfileNicknameRequestBuilder();
            }
            case 5: {
                return ProfileNicknameRequest.defaultInstance;
            }
            case 6: {
                Parser parser = ProfileNicknameRequest.parser;
                // The second read inside the lock ensures that a parser stored by another thread
                // is reused rather than replaced.
                if (parser == null) {
                    synchronized (ProfileNicknameRequest.class) {
                        parser = ProfileNicknameRequest.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ProfileNicknameRequest.defaultInstance);
                            ProfileNicknameRequest.parser = parser;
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
