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
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Profile();
            case 4:
                return new ProfileBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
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
