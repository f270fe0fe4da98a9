/*
 * Protobuf lite message with three ints and one string. bT answers runtime request codes with the
 * layout, a fresh instance, a builder, the default instance, a constant byte or a cached parser.
 * The static block builds the default instance from the public constructor, so the defaults set
 * there are the message's defaults.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileDownloadResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int status;
    public static final ProfileDownloadResponse defaultInstance;
    public int errorCode;
    public String message;
    public static volatile Parser parser;
    public int downloadState;
    
    static {
        defaultInstance = new ProfileDownloadResponse();
        // Clears only the sign bit of memoizedSerializedSize, e.g. -1 becomes 2147483647.
        ProfileDownloadResponse.defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileDownloadResponse.class, ProfileDownloadResponse.defaultInstance);
    }
    
    /**
     * downloadState starts at 1 while status and errorCode stay 0, and message starts as ""
     * instead of null.
     */
    public ProfileDownloadResponse() {
        this.downloadState = 1;
        this.message = "";
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                // The runtime looks up each of these names as a field of this class by reflection,
                // so they must track any rename.
                final Object[] objects = new Object[]{"status", "errorCode", "message", "downloadState"};
                return new RawMessageInfo(ProfileDownloadResponse.defaultInstance, "\0\4\0\0\1\4\4\0\0\0\1\4\2\4\3\10\4\4", objects);
            }
            case 3: {
                return new ProfileDownloadResponse();
            }
            case 4: {
                return new ProfileDownloadResponseBuilder();
            }
            case 5: {
                return ProfileDownloadResponse.defaultInstance;
            }
            case 6: {
                Parser parser = ProfileDownloadResponse.parser;
                // Builds the parser only on first request; the locked second check stops two
                // threads from creating separate parsers.
                if (parser == null) {
                    synchronized (ProfileDownloadResponse.class) {
                        parser = ProfileDownloadResponse.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ProfileDownloadResponse.defaultInstance);
                            ProfileDownloadResponse.parser = parser;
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
