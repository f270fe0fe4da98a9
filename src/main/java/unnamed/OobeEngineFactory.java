package unnamed;

import android.content.Context;

import java.util.Objects;

/**
 * Builds the OOBE service's engine from its providers (split from ImageResourceLoader, whose
 * createComponent it was): the context, the mode layout, the state resolver, the event receiver,
 * the logger and the executors.
 */
public final class OobeEngineFactory {
    private final Object alarmManager;
    private final Object context;
    private final Object cache;
    private final Object receiver;
    private final Object counter;
    private final Object bundle;

    public OobeEngineFactory(Provider3 context, Provider3 modeLayout, Provider3 stateResolver, Provider3 receiver, Provider3 logger, Provider3 executors) {
        this.alarmManager = context;
        this.context = modeLayout;
        this.cache = stateResolver;
        this.receiver = receiver;
        this.counter = logger;
        this.bundle = executors;
    }

    /**
     * Each resolved value must be non-null or NullPointerException is thrown. receiver is passed
     * on as a provider without calling get().
     */
    public final OobeEngine createComponent() {
        return new OobeEngine(
                Objects.requireNonNull((Context) ((Provider3) this.alarmManager).get()),
                Objects.requireNonNull((ModeLayout) ((Provider3) this.context).get()),
                Objects.requireNonNull((OobeStateResolver) ((Provider3) this.cache).get()),
                (Provider3) this.receiver,
                (Provider2) Objects.requireNonNull(((Provider3) this.counter).get()),
                Objects.requireNonNull((ExecutorProvider) ((Provider3) this.bundle).get()));
    }
}
