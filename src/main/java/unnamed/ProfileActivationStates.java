/*
 * Protobuf lite message wrapping one repeated field of ProfileActivationState messages. bT
 * returns, depending on the runtime's request code, the layout, a new instance, a builder, the
 * default instance, a constant byte or a parser created on first use. The default instance is
 * built and registered in the runtime's map at class load.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class ProfileActivationStates extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    /**
     * Starts as the shared ProtobufArrayList.EMPTY_LIST object, which every new instance
     * references, so it must be replaced rather than added to in place.
     */
    public Internal.ProtobufList states;
    public static final ProfileActivationStates defaultInstance;
    
    static {
        defaultInstance = new ProfileActivationStates();
        ProfileActivationStates.defaultInstance.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileActivationStates.class, ProfileActivationStates.defaultInstance);
    }
    
    private ProfileActivationStates() {
        this.states = ProtobufArrayList.EMPTY_LIST;
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        switch (method - 1) {
            case 2: {
                // ProfileActivationState.class follows the field name so the runtime can build
                // each element of the repeated field as that message type.
                final Object[] objects = new Object[]{"states", ProfileActivationState.class};
                return new RawMessageInfo(ProfileActivationStates.defaultInstance, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
            }
            case 3: {
                return new ProfileActivationStates();
            }
            case 4: {
                return new ProfileActivationStatesBuilder();
            }
            case 5: {
                return ProfileActivationStates.defaultInstance;
            }
            case 6: {
                Parser parser = ProfileActivationStates.parser;
                // The first unlocked read avoids synchronizing after setup; the second, inside the
                // lock, stops a racing thread from replacing a parser that was already stored.
                if (parser == null) {
                    synchronized (ProfileActivationStates.class) {
                        parser = ProfileActivationStates.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ProfileActivationStates.defaultInstance);
                            ProfileActivationStates.parser = parser;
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
