package unnamed;

public final class TopicRequest
        extends GeneratedMessage
        implements MessageOrBuilder {
    public static final TopicRequest DEFAULT_INSTANCE = new TopicRequest();
    public static volatile MessageParser4 PARSER;
    public IntList primaryTopics;
    public IntList secondaryTopics;
    public int bitField0;
    public long requestTime;

    public TopicRequest() {
        IntList emptyList = IntArrayList.EMPTY;
        this.secondaryTopics = emptyList;
        this.primaryTopics = emptyList;
        EmptyEntryList emptyEntries = EmptyEntryList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int n, Object object) {
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", ValueValidator.TOPIC_VALIDATOR, "", ValueValidator.TOPIC_VALIDATOR, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", (Object[]) objectArray);
            }
            case 3: {
                return new TopicRequest();
            }
            case 4: {
                return new TopicRequestBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                if (PARSER != null) return PARSER;
                synchronized (TopicRequest.class) {
                    if (PARSER == null) {
                        PARSER = new InstanceParser(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
            }
        }
        return null;
    }

    static {
        DEFAULT_INSTANCE.stateFlags = DEFAULT_INSTANCE.stateFlags & Integer.MAX_VALUE;
        GeneratedMessage.defaultInstanceMap.put(TopicRequest.class, DEFAULT_INSTANCE);
    }
}
