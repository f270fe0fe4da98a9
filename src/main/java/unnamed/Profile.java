/*
 * A protobuf lite message grouping seven fields, among them a Limit and a Timer2 from this
 * package, and itself used as a field of Envelope2. The static block makes and registers the
 * shared default instance. dynamicMethod returns that default, new Profile objects, a
 * ProfileBuilder, the schema for the seven fields, or a parser made once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Profile extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Profile DEFAULT_INSTANCE;
    public FloatHolder meta;
    public FlagMessage primary;
    public FlagMessage secondary;
    public ChoiceValue item;
    public Limit limit;
    public FloatValue flags;
    public Timer2 timer;
    private static volatile Parser PARSER;

    private Profile() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                // Each name must equal the public field it describes, since the runtime finds the
                // fields by name.
                Object[] objects = new Object[]{"meta", "primary", "secondary", "item", "limit", "flags", "timer"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\7\0\0\1\7\7\0\0\0\1\11\2\11\3\11\4\11\5\11\6\11\7\11", objects);
            case 3:
                return new Profile();
            case 4:
                return new ProfileBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Copying the volatile field into a local avoids a second volatile read on the
                // common path, where the parser already exists.
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Profile.class) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        Profile instance = new Profile();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Profile.class, DEFAULT_INSTANCE);
    }
}
