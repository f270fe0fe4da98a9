/*
 * Protobuf lite message carrying four strings, two booleans and an int. bT answers numbered
 * runtime requests with the layout, a new instance, a builder, the default instance, a constant
 * byte or a parser that is made once and cached. Because the constructor is private, instances
 * come only from bT and the one default instance built in the static block.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileDownloadRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public String iccid;
    public String matchingId;
    /**
     * The two booleans and sequence keep Java's defaults, false and 0, on new instances.
     */
    public boolean retry;
    private static volatile Parser parser;
    public boolean confirmed;
    public String smdpAddress;
    public int sequence;
    public String imei;
    public static final ProfileDownloadRequest defaultInstance;
    
    static {
        defaultInstance = new ProfileDownloadRequest();
        ProfileDownloadRequest.defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileDownloadRequest.class, ProfileDownloadRequest.defaultInstance);
    }
    
    /**
     * Sets every string field to "" so that no string is ever null on a new instance.
     */
    private ProfileDownloadRequest() {
        this.iccid = "";
        this.smdpAddress = "";
        this.matchingId = "";
        this.imei = "";
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                // This array lists the fields in its own order, not the declaration order above,
                // and the runtime pairs its entries by position with the descriptor string.
                // Reorder only the two together, and keep each name identical to its field.
                final Object[] objects = new Object[]{"iccid", "matchingId", "retry", "confirmed", "smdpAddress", "sequence", "imei"};
                return new RawMessageInfo(ProfileDownloadRequest.defaultInstance, "\0\7\0\0\1\7\7\0\0\0\1\10\2\10\3\7\4\7\5\10\6\4\7\10", objects);
            }
            case 3: {
                return new ProfileDownloadRequest();
            }
            case 4: {
                return new ProfileDownloadRequestBuilder();
            }
            case 5: {
                return ProfileDownloadRequest.defaultInstance;
            }
            case 6: {
                Parser parser = ProfileDownloadRequest.parser;
                // Volatile read first, then a re-read under the class lock, so only one parser is
                // ever created and published.
                if (parser == null) {
                    synchronized (ProfileDownloadRequest.class) {
                        parser = ProfileDownloadRequest.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ProfileDownloadRequest.defaultInstance);
                            ProfileDownloadRequest.parser = parser;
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
