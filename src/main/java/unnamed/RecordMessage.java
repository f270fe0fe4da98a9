/*
 * Protobuf lite message with the ints color, flags and size, a FontMessage font, and the
 * Object-typed subtitle and title. dispatch answers runtime operations by code and uses the
 * DEFAULT_INSTANCE registered at class load as the template for the schema, builders and a parser
 * made once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class RecordMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    private static volatile Parser PARSER;
    public int color = 0;
    public int flags = 0;
    public FontMessage font;
    public int size;
    public Object subtitle;
    public Object title;

    static {
        // Clears bit 31 of the default's memoized state, then registers it under RecordMessage so
        // lookups by class find it.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        defaultInstanceMap.put(RecordMessage.class, DEFAULT_INSTANCE);
    }

    private RecordMessage() {
    }

    @Override
    public final Object dispatch(int op, Object arg) {
        // Example: op 4 becomes case 3 and returns a fresh empty RecordMessage; op 2 and unknown
        // codes fall through to null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"color", "flags", "font", "size", "subtitle", "title"};
                RecordMessage recordMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(recordMessage, "\0\6\0\0\1\6\6\0\0\0\1\4\2\4\3\11\4\4\5\10\6\10", objArr);
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only the first caller to find PARSER still null under the class lock creates it;
                // later callers take the volatile value.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RecordMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
