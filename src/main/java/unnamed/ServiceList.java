/*
 * Protobuf-lite message with one repeated field, entries_, whose elements are AssetSyncState. The
 * runtime reaches its layout, new instances, builder and parser only through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class ServiceList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ServiceList DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    /**
     * Starts as the shared empty list, so a new message has no entries.
     */
    public Internal.ProtobufList entries_ = ProtobufArrayList.EMPTY_LIST;

    static {
        ServiceList serviceList = new ServiceList();
        DEFAULT_INSTANCE = serviceList;
        // Keeps only the low 31 bits of the hash field, then registers the default instance under
        // its class so the runtime can look it up.
        serviceList.memoizedHashCode = serviceList.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ServiceList.class, serviceList);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // The selector is shifted down by one: for i = 5 the switch sees 4 and returns a new
        // ServiceListBuilder. A shifted value of 1, or any value not listed, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The field name comes first, then the element class of the repeated field, handed
                // to RawMessageInfo together with the layout.
                Object[] objArr = new Object[]{"entries_", AssetSyncState.class};
                ServiceList serviceList = DEFAULT_INSTANCE;
                return new RawMessageInfo(serviceList, "\0\1\0\0\1\1\1\0\1\0\1\33", objArr);
            case 3:
                return new ServiceList();
            case 4:
                return new ServiceListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is checked, then checked again under the class lock, so
                // concurrent first calls end up sharing one parser.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (ServiceList.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                return null;
        }
    }
}
