/*
 * Protobuf-lite message with many int fields, a long, a string, a repeated list, and nested
 * EmptyMessage6 and Dimensions messages. Its initialized marker is kept in flags. The schema
 * passes four Descriptors validators to the library, and RequestBuilder3 and the lazily created
 * parser both start from the shared default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class Request3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Request3 DEFAULT_INSTANCE = new Request3();
    public int c;
    public int d;
    public int e;
    public int f;
    public EmptyMessage6 g;
    public int h;
    public int i;
    public int j;
    public Dimensions m;
    public long n;
    private int p;
    /**
     * Starts at 2, which case 0 returns until the default branch stores 0 or 1.
     */
    public byte flags = 2;
    public String k;
    public Internal.ProtobufList l;

    static {
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(Request3.class, DEFAULT_INSTANCE);
    }

    /**
     * The constructor sets k to the empty string and l to the shared empty list, which the field
     * declarations do not do, so neither field starts out null.
     */
    public Request3() {
        Internal.ProtobufList registry = ProtobufArrayList.EMPTY_LIST;
        this.k = "";
        this.l = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        int i;
        int i2 = 1;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.flags);
            case 2:
                // The seventeen schema entries hold the four validators at indices 3, 6, 8 and 15.
                Object[] objArr = {"", "", "", Descriptors.firstRequestValidator, "", "", Descriptors.secondRequestValidator, "",
                        Descriptors.thirdRequestValidator, "", "", "", "", "", "", Descriptors.fourthRequestValidator, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Request3();
            case 4:
                return new RequestBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (Request3.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                // For example, method 2 with a null arg sets flags to 0 and returns null.
                if (arg == null) {
                    i = 0;
                } else {
                    i = i2;
                }
                this.flags = (byte) i;
                return null;
        }
    }
}
