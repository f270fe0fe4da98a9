/*
 * Holds an index, a count and a nested Event as a lite protocol-buffer message; Report names
 * Sample among its layout classes. The static block creates and registers the shared default
 * instance. bT serves the library's integer codes, always reporting itself initialized and
 * returning a RawMessageInfo over four entries, new instances, a SampleBuilder, the default
 * instance or a parser built on first request; unmatched codes return null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Sample extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Sample DEFAULT_INSTANCE;
    public int index;
    public int count;
    public Event event;
    public int bitField0;
    public static volatile Parser PARSER;

    static {
        Sample envelope2 = new Sample();
        DEFAULT_INSTANCE = envelope2;
        // Mark the default instance immutable and register it.
        envelope2.memoizedState = envelope2.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Sample.class, envelope2);
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch(method-1) {
            case 0: {
                // No memoized flag is kept, so every instance reports 1.
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(Sample.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Sample();
            }
            case 4: {
                return new SampleBuilder();
            }
            case 5: {
                return Sample.DEFAULT_INSTANCE;
            }
            case 6: {
                // Checked without the lock, then again inside it, so only one parser is created.
                Parser parser = Sample.PARSER;
                if(parser == null) {
                    synchronized(Sample.class) {
                        parser = Sample.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Sample.DEFAULT_INSTANCE);
                            Sample.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}
