/*
 * Lite protobuf message that holds ten sub-message fields, from layout through security, and no
 * scalar fields. Its bT switch serves the runtime schema info, fresh instances, a builder, the
 * default instance and a parser created once. The static block registers the default instance in
 * defaultInstanceMap, so lookups by class find it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
	
	@Override
	public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names are listed in the same order as the field declarations below. The info
                // string and this array are consumed together, so adding or moving a field means
                // changing both.
                Object[] objectArray = {"layout", "settings", "telemetry", "theme", "network", "display", "storage", "options", "advanced", "security"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\12\0\0\1\12\12\0\0\0\1\11\2\11\3\11\4\11\5\11\6\11\7\11\10\11\11\11\12\11", objectArray);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking: the volatile PARSER is read once into a local, then read
                // again under the class lock, so two racing threads cannot each install a
                // different parser.
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if(parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
	
	static {
        final ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ConfigMessage.class, instance);
    }
    
    public Flag3 layout;
    public ForecastDay settings;
    public static final ConfigMessage DEFAULT_INSTANCE;
    public PageList telemetry;
    public BundleList theme;
    public static volatile Parser PARSER;
    public EmptyMessage5 network;
    public SectionList display;
    public StorageMessage storage;
    public ItemListMessage3 options;
    public Option advanced;
    public ItemList2 security;
}
