package unnamed;

public final class ServiceList extends GeneratedMessage implements MessageOrBuilder {
    public static final ServiceList DEFAULT_INSTANCE;
    public static volatile MessageParser4 PARSER;
    public EntryList2 entries_ = EmptyEntryList.EMPTY;

    static {
        ServiceList serviceList = new ServiceList();
        DEFAULT_INSTANCE = serviceList;
        serviceList.memoizedHashCode = serviceList.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessage.defaultInstanceMap.put(ServiceList.class, serviceList);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", AssetSyncState.class};
                ServiceList serviceList = DEFAULT_INSTANCE;
                return new RawMessageInfo(serviceList, "", objArr);
            case 3:
                return new ServiceList();
            case 4:
                return new ServiceListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (ServiceList.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new InstanceParser(DEFAULT_INSTANCE);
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
