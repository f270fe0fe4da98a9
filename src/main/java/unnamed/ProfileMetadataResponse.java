/*
 * Protobuf lite message with three ints and a string. bT returns the layout, a new instance, a
 * builder, the default instance, a constant byte or a parser built once, depending on the
 * runtime's request code. The static block makes the default instance with the public constructor,
 * so resultCode is 1 there too.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileMetadataResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int resultCode;
    public int status;
    public static volatile Parser parser;
    public String message;
    public int count;
    public static final ProfileMetadataResponse defaultInstance;
    
    static {
        defaultInstance = new ProfileMetadataResponse();
        ProfileMetadataResponse.defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileMetadataResponse.class, ProfileMetadataResponse.defaultInstance);
    }
    
    /**
     * resultCode starts at 1 and message at "", while status and count stay 0.
     */
    public ProfileMetadataResponse() {
        this.resultCode = 1;
        this.message = "";
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                // EsimEnumVerifiers.RESULT_CODE follows "resultCode" so the runtime gets it with
                // that field; every other entry is a field name resolved by reflection.
                final Object[] objects = new Object[]{"resultCode", EsimEnumVerifiers.RESULT_CODE, "status", "message", "count"};
                return new RawMessageInfo(ProfileMetadataResponse.defaultInstance, "\0\4\0\0\1\4\4\0\0\0\1\u080c\2\4\3\10\4\4", objects);
            }
            case 3: {
                return new ProfileMetadataResponse();
            }
            case 4: {
                return new ProfileMetadataResponseBuilder();
            }
            case 5: {
                return ProfileMetadataResponse.defaultInstance;
            }
            case 6: {
                Parser parser = ProfileMetadataResponse.parser;
                // Double-checked locking: a fast volatile read, then a recheck inside synchronized
                // before storing a new parser.
                if (parser == null) {
                    synchronized (ProfileMetadataResponse.class) {
                        parser = ProfileMetadataResponse.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ProfileMetadataResponse.defaultInstance);
                            ProfileMetadataResponse.parser = parser;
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
