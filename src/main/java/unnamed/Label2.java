package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Label2
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public static volatile Parser parser;

    public int count;

    public String text;

    public static final Label2 defaultInstance;

    public Label2() {
        this.text = "";
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] objects = {"", ""};
                    Label2 instance = Label2.defaultInstance;
                    return new RawMessageInfo(instance, "", objects);
                }
            case 3:
                return new Label2();
            case 4:
                return new LabelBuilder2();
            case 5:
                return defaultInstance;
            case 6:
                {
                    Parser parser = Label2.parser;
                    if (parser == null) {
                        synchronized (Label2.class) {
                            parser = Label2.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Label2.defaultInstance);
                                Label2.parser = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                return null;
        }
    }

    static {
        defaultInstance = new Label2();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedState = defaultInstance.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Label2.class, defaultInstance);
    }
}
