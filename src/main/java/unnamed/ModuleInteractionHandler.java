package unnamed;

/** Forwards the NotificationController's calls to the module of the service's mode. */
public final class ModuleInteractionHandler {
    public final NotificationModule module;

    public ModuleInteractionHandler(NotificationModule module) {
        this.module = module;
    }

    public final void onScreenOff() {
        module.onScreenOff();
    }

    public final void close() {
        module.close();
    }
}
