package unnamed;

public abstract class AbstractEventHandler {
    public abstract jur handle(AccountableComponent accountableComponent, ItemState itemState);

    public abstract void close(AccountableComponent accountableComponent);

    public final void handleWithDefaults(AccountableComponent accountableComponent, ItemState itemState) {
        handle(accountableComponent, null);
    }
}
