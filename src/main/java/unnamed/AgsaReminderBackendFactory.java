package unnamed;

import com.google.android.clockwork.home.reminders.ReminderRequestService;

import java.util.Objects;
import java.util.function.Function;

/**
 * Builds the reminder request service's assistant reminder backend from the dependencies the
 * request router hands it (split from FunctionAdapter, whose kind 7 it was).
 */
public final class AgsaReminderBackendFactory implements Function {
    private final ReminderRequestService value;

    public AgsaReminderBackendFactory(ReminderRequestService service) {
        value = service;
    }

    @Override
    public final Object apply(Object object) {
        ReminderRequestService service = this.value;
        DependencyBundle deps = (DependencyBundle) object;
        // The provider is read on every call rather than once.
        Shim googleConfig = (Shim) service.auxiliaryProvider.get();
        ReminderRpc remindersConfig = service.reminderBackend;

        // Each dependency is checked for null so that a missing one fails here with an
        // NPE.
        return new AgsaReminderBackend(
                Objects.requireNonNull(deps),
                Objects.requireNonNull(remindersConfig),
                (Provider2) Objects
                        .requireNonNull(((Provider3) googleConfig.delegate).get()));
    }
}
