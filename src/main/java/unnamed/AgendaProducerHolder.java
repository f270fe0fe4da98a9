package unnamed;

/**
 * The assistant tile's agenda card producer (split from Shim, whose AgendaCardProducer
 * constructor it was).
 */
public final class AgendaProducerHolder {
    public final Object delegate;

    public AgendaProducerHolder(AgendaCardProducer delegate) {
        this.delegate = delegate;
    }
}
