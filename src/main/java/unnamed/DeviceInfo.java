/*
 * Protobuf lite message holding three ints, density, width and height, and a string model. bT
 * serves the runtime's numbered requests, returning the schema, new instances, a builder, the
 * shared default or a parser built once on demand. DEFAULT_INSTANCE backs the schema and the
 * parser, so it is set up during static initialization, before either can be requested.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class DeviceInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    public int density;
    public int width;
    public int height;
    /**
     * Starts as the empty string rather than null, and is named in the schema array even though it
     * is private; keep the two in step when renaming.
     */
    private String model = "";

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // A request code of 7 becomes case 6 here; code 2 and out-of-range codes fall through to
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = new Object[]{"density", "width", "height", "model"};
                DeviceInfo deviceInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(deviceInfo,
                        "\0\4\0\0\1\4\4\0\0\0\1\4\2\4\3\4\4\10",
                        os);
            case 3:
                return new DeviceInfo();
            case 4:
                return new DeviceInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = DeviceInfo.PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = DeviceInfo.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            DeviceInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
