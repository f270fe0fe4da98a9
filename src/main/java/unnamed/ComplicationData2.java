/*
 * A protobuf-lite message holding two longs, an int type number, three strings, a repeated element
 * list, two more ints, an icon and a further int, with an int bitfield alongside. The runtime
 * drives it through dynamicMethod. That method returns the schema, a fresh instance, a
 * ComplicationData2Builder, the shared default or a parser that is built on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ComplicationData2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ComplicationData2 DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0;
    public long startTime;
    public long endTime;
    public int typeId;
    public String title;
    public String text;
    public String contentDescription;
    public long updateTime;
    public Internal.ProtobufList elements;
    public int rangeSize;
    public int weight;
    public ComplicationIcon icon;
    public int maxValue;
    public byte memoizedIsInitialized;

    public ComplicationData2() {
        // Stays 2 until the set case stores 0 or 1, and the get case returns whatever is stored.
        this.memoizedIsInitialized = 2;
        this.title = "";
        this.text = "";
        // Starts from the library's shared empty list instead of allocating a list for each
        // instance.
        this.elements = ProtobufArrayList.EMPTY_LIST;
        this.contentDescription = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Subtracting one makes the first operation case 0. Any selector outside 1 to 7 falls into
        // default and acts like the set case.
        switch(method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            default:
                // Only null is tested, so any non-null argument, whatever its value, records 1.
                if (arg == null) {
                    memoizedIsInitialized = 0;
                } else {
                    memoizedIsInitialized = 1;
                }

                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", EnumVerifiers.primary, "", EnumVerifiers.secondary, "", "", "", "", ""});
            case 3:
                return new ComplicationData2();
            case 4:
                return new ComplicationData2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser current = PARSER;
                Parser parser = current;
                if (current == null) {
                    // The volatile read skips the lock once PARSER is set. The second read inside
                    // the lock means two threads that both saw null build only one parser.
                    synchronized(ComplicationData2.class) {
                        current = PARSER;
                        parser = current;
                        if (current == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
        }
    }

    static {
        ComplicationData2 instance = new ComplicationData2();
        DEFAULT_INSTANCE = instance;
        // ANDing with 0x7FFFFFFF clears only the top bit, so 0x80000005 becomes 5. The runtime
        // reads that bit as a flag on the shared default before the default is registered below.
        instance.memoizedSerializedSize &= 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(ComplicationData2.class, instance);
    }
}
