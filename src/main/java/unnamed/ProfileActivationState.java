/*
 * Protobuf lite message with two strings, two ints, a nested FlagsMessage and an int kept for the
 * runtime. bT answers numbered runtime requests with the layout, a new instance, a builder, the
 * default instance, a constant byte or a parser built once and cached. The private constructor
 * plus the static block mean the one default instance exists and is registered before any request
 * arrives.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileActivationState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    public String iccid;
    public int stateCode;
    public static final ProfileActivationState defaultInstance;
    /**
     * Private, yet named in bT's array; the runtime reaches it by reflection, so it is still read
     * and written during parsing.
     */
    private String operation;
    public int errorCode;
    /**
     * The constructor never sets it, so it is null on new instances and on the default instance,
     * unlike the two strings.
     */
    public FlagsMessage profileInfo;
    /**
     * Named first in bT's array, ahead of the value fields, so it must keep this exact name for
     * the runtime to find it.
     */
    public int bitField0;
    
    static {
        defaultInstance = new ProfileActivationState();
        ProfileActivationState.defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileActivationState.class, ProfileActivationState.defaultInstance);
    }
    
    private ProfileActivationState() {
        this.iccid = "";
        this.operation = "";
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                final Object[] objects = new Object[]{"bitField0", "iccid", "stateCode", "operation", "errorCode", "profileInfo"};
                // The entries in this array must match this class's field names exactly, since the
                // runtime looks them up reflectively.
                return new RawMessageInfo(ProfileActivationState.defaultInstance, "\0\5\0\1\1\5\5\0\0\0\1\10\2\4\3\10\4\4\5\u1009\3", objects);
            }
            case 3: {
                return new ProfileActivationState();
            }
            case 4: {
                return new ProfileActivationStateBuilder();
            }
            case 5: {
                return ProfileActivationState.defaultInstance;
            }
            case 6: {
                Parser parser = ProfileActivationState.parser;
                // The volatile field plus a second read inside the class lock ensure that only one
                // parser is ever stored.
                if (parser == null) {
                    synchronized (ProfileActivationState.class) {
                        parser = ProfileActivationState.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ProfileActivationState.defaultInstance);
                            ProfileActivationState.parser = parser;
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
