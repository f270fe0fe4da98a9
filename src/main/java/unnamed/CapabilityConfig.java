package unnamed;

import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CapabilityConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int wifi_;
    public int speaker_;
    public int cellular_;
    public int accounts_;
    public int legacyCalling_;
    public int protocommChannel_;
    public Internal.ProtobufList setupCapabilities_;
    public Internal.ProtobufList deviceCapabilities_;
    public static final Internal.ListAdapter.Converter deviceCapabilityConverter;
    public static final Internal.ListAdapter.Converter setupCapabilityConverter;
    public static final CapabilityConfig defaultInstance;
    public static volatile Parser PARSER;

    static {
        deviceCapabilityConverter = new CapabilityConverter(1);
        setupCapabilityConverter = new CapabilityConverter(0);
        defaultInstance = new CapabilityConfig();
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(CapabilityConfig.class, defaultInstance);
    }

    public CapabilityConfig() {
        this.setupCapabilities_ = ProtobufArrayList.EMPTY_LIST;
        this.deviceCapabilities_ = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object o) {
        switch (methodToInvoke) {
            case 3: {
                return new RawMessageInfo(CapabilityConfig.defaultInstance, "", new Object[]{"", "", SetupCapabilityPredicate.predicateTwo, "", FieldVerifiers.capabilityConfigFirstVerifier, "", FieldVerifiers.capabilityConfigSecondVerifier, "", "", "", SetupCapabilityPredicate.predicateOne, "", SetupCapabilityPredicate.predicateZero});
            }
            case 4: {
                return new CapabilityConfig();
            }
            case 5: {
                return new CapabilityConfigBuilder();
            }
            case 6: {
                return CapabilityConfig.defaultInstance;
            }
            case 7: {
                Parser parser;
                if (CapabilityConfig.PARSER != null) {
                    parser = CapabilityConfig.PARSER;
                } else {
                    synchronized (CapabilityConfig.class) {
                        if (CapabilityConfig.PARSER != null) {
                            parser = CapabilityConfig.PARSER;
                        } else {
                            final Parser newParser;
                            parser = (newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(CapabilityConfig.defaultInstance));
                            CapabilityConfig.PARSER = newParser;
                        }
                    }
                }
                return parser;
            }
            case 1: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
}
