/*
 * Protobuf lite message with a single repeated field whose elements are WatchProfileInfo messages.
 * bT serves the runtime the layout, new instances, a builder, the default instance, a constant
 * byte or a parser that is created once and then reused. The default instance is created and put
 * in the runtime's class-keyed map during class loading.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class EsimWatchProfiles extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EsimWatchProfiles defaultInstance;
    public static volatile Parser parser;
    /**
     * Every new instance starts out pointing at the one shared ProtobufArrayList.EMPTY_LIST
     * object, so that list must not be changed in place or all instances would see it.
     */
    public Internal.ProtobufList profiles;
    
    static {
        defaultInstance = new EsimWatchProfiles();
        // Keeps every bit but the sign bit, e.g. -1 turns into 2147483647.
        EsimWatchProfiles.defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(EsimWatchProfiles.class, EsimWatchProfiles.defaultInstance);
    }
    
    public EsimWatchProfiles() {
        this.profiles = ProtobufArrayList.EMPTY_LIST;
    }
    
    @Override
    public final Object bT(final int method, final Object arg) {
        // Case numbers are one less than the request code the runtime passes in; codes with no
        // case fall through to null.
        switch (method - 1) {
            case 2: {
                // WatchProfileInfo.class follows the field name so the runtime knows which message
                // type to build for each element of the repeated field.
                final Object[] objects = new Object[]{"profiles", WatchProfileInfo.class};
                return new RawMessageInfo(EsimWatchProfiles.defaultInstance, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
            }
            case 3: {
                return new EsimWatchProfiles();
            }
            case 4: {
                return new EsimWatchProfilesBuilder();
            }
            case 5: {
                return EsimWatchProfiles.defaultInstance;
            }
            case 6: {
                Parser parser = EsimWatchProfiles.parser;
                // Checked once without the lock and again inside it, so only one parser is ever
                // published through the volatile field.
                if (parser == null) {
                    synchronized (EsimWatchProfiles.class) {
                        parser = EsimWatchProfiles.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(EsimWatchProfiles.defaultInstance);
                            EsimWatchProfiles.parser = parser;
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
