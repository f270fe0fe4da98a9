/*
 * Protobuf lite message with two int fields. bT returns the layout, a new instance, a builder, the
 * default instance, a constant byte or a lazily built parser for each runtime request code. The
 * static block creates the default instance, so its field values are whatever the constructor
 * sets.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileDeleteResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int resultCode;
    public static volatile Parser parser;
    public int status;
    public static final ProfileDeleteResponse defaultInstance;
    
    static {
        defaultInstance = new ProfileDeleteResponse();
        ProfileDeleteResponse.defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileDeleteResponse.class, ProfileDeleteResponse.defaultInstance);
    }
    
    /**
     * Sets resultCode to 1, so the default instance and every new instance start with resultCode 1
     * and status 0.
     */
    public ProfileDeleteResponse() {
        this.resultCode = 1;
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                // EsimEnumVerifiers.RESULT_CODE sits right after "resultCode" in the array, so the
                // runtime receives it together with that field; the field names must match this
                // class's fields for reflective lookup.
                final Object[] objects = new Object[]{"resultCode", EsimEnumVerifiers.RESULT_CODE, "status"};
                return new RawMessageInfo(ProfileDeleteResponse.defaultInstance, "\0\2\0\0\1\2\2\0\0\0\1\u080c\2\4", objects);
            }
            case 3: {
                return new ProfileDeleteResponse();
            }
            case 4: {
                return new ProfileDeleteResponseBuilder();
            }
            case 5: {
                return ProfileDeleteResponse.defaultInstance;
            }
            case 6: {
                Parser parser = ProfileDeleteResponse.parser;
                // Double-checked locking on the volatile parser field, so concurrent callers all
                // end up with the same parser object.
                if (parser == null) {
                    synchronized (ProfileDeleteResponse.class) {
                        parser = ProfileDeleteResponse.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ProfileDeleteResponse.defaultInstance);
                            ProfileDeleteResponse.parser = parser;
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
