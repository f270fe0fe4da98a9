package unnamed;

/**
 * Creates a stream card's smart reply controller: the providers of what each controller is built
 * with (predictors, reply cache and handler, companion util, executors).
 */
public final class SmartReplyControllerFactory {
    public final Object legacyPredictorProvider;
    public final Object smartReplyPredictorProvider;
    public final Object replyCacheProvider;
    public final Object replyHandlerProvider;
    public final Object companionUtilProvider;
    public final Object executorProvider;

    public SmartReplyControllerFactory(Object legacyPredictorProvider, Object smartReplyPredictorProvider,
            Object replyCacheProvider, Object replyHandlerProvider, Object companionUtilProvider,
            Object executorProvider) {
        this.legacyPredictorProvider = legacyPredictorProvider;
        this.smartReplyPredictorProvider = smartReplyPredictorProvider;
        this.replyCacheProvider = replyCacheProvider;
        this.replyHandlerProvider = replyHandlerProvider;
        this.companionUtilProvider = companionUtilProvider;
        this.executorProvider = executorProvider;
    }
}
