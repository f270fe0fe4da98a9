/*
 * Choice3 is a protobuf-lite message holding two list fields, described to the library by the
 * RawMessageInfo that dynamicMethod builds. A single default instance is created when the class
 * loads and is registered under Choice3.class. dynamicMethod returns that instance, fresh
 * instances, new ChoiceBuilder3 objects, or one parser shared by all threads, depending on the
 * method value.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Choice3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Choice3 DEFAULT_INSTANCE = new Choice3();
    public Internal.ProtobufList fallback;
    /**
     * Both lists start as the same shared empty list, assigned anew to each instance as it is
     * constructed.
     */
    public Internal.ProtobufList unknownFields = fallback = ProtobufArrayList.EMPTY_LIST;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE already exists here; the
        // mask clears only the top bit, so a stored -1 would become 2147483647.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Choice3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // In the object array each list field name is followed by the class the library
                // uses for that list's elements: Result4 for fallback, Request for unknownFields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\2\0\1\33\2\33", new Object[]{
                        "fallback", Result4.class, "unknownFields", Request.class});
            case 3:
                return new Choice3();
            case 4:
                return new ChoiceBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Choice3.class) {
                        parser = PARSER;
                        if (parser == null) {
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
}
