package unnamed;

/**
 * The providers AmbientController builds its CardsRpc from: the activity, the two providers and
 * the provider passed on as they are (split from the Kotlin TilesBackendDataController, the type
 * AmbientController's constructor named for it; the hub has no such meaning, so the fields are
 * the ones the controller reads).
 */
public final class CardsRpcFactory {
    public final Provider3 requester;
    public final Provider3 provider;
    public final Provider3 store;
    public final Provider3 context;

    public CardsRpcFactory(Provider3 activityProvider, Provider3 provider, Provider3 store, Provider3 context) {
        this.requester = activityProvider;
        this.provider = provider;
        this.store = store;
        this.context = context;
    }
}
