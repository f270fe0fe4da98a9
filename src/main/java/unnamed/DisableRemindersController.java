package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * What the disable-reminders binder works with: the controller over the service, the service
 * with its signature checker, and the provider of the event logger.
 */
public final class DisableRemindersController {
    public final MultiTargetHolder controller;
    public final Object dependencies;
    public final Provider2 loggerProvider;

    public DisableRemindersController(MultiTargetHolder controller, Object dependencies, Provider2 loggerProvider) {
        this.controller = controller;
        this.dependencies = dependencies;
        this.loggerProvider = loggerProvider;
    }
}
