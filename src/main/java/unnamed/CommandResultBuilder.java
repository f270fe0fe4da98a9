package unnamed;

public final class CommandResultBuilder extends kby implements kdk {
    public CommandResultBuilder() {
        super(SetupStatus.defaultInstance);
    }
}
