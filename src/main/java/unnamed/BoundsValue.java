/*
 * Groups eight fields: four ints, two floats, a Bounds and a TimeValue. bT returns schema data
 * listing all eight names, new instances or builders, DEFAULT_INSTANCE, or a parser made when a
 * request finds none stored. The constructor and PARSER are public, so other code in the program
 * can create instances or set the parser directly.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class BoundsValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int devicePlatform;
    public int screenShape;
    public int screenWidthDp;
    public int screenHeightDp;
    public float screenDensity;
    public float fontScale;
    /**
     * Null in a new instance, as is updateInterval, until set.
     */
    public Bounds rendererSchemaVersion;
    public TimeValue updateInterval;

    public static final BoundsValue DEFAULT_INSTANCE;

    /**
     * Volatile; read once per lookup in case 6 and created there when still null.
     */
    public static volatile Parser PARSER;

    static {
        BoundsValue instance = new BoundsValue();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(BoundsValue.class, instance);
    }

    public BoundsValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        // A code of 5 reaches case 4 and a new BoundsValueBuilder; a code of 3 reaches case 2 and
        // the schema data.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // Names follow the declaration order of the fields; RawMessageInfo reads them with
                // the string beside them.
                Object[] objArr = {"devicePlatform", "screenShape", "screenWidthDp", "screenHeightDp", "screenDensity", "fontScale", "rendererSchemaVersion", "updateInterval"};
                BoundsValue defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\10\0\0\1\10\10\0\0\0\1\4\2\4\3\4\4\4\5\1\6\1\7\11\10\11", objArr);
            }
            case 3:
                return new BoundsValue();
            case 4:
                return new BoundsValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BoundsValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = created;
                            parser = created;
                        }
                    }
                }
                return parser;
            }
            case 1:
            case 7:
                return null;
        }
        return null;
    }
}
