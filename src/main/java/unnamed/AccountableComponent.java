package unnamed;

/**
 * A named component that metrics and events are counted against (a trace, a logger, a listener
 * key). Two instances with the same name are equal, so a key made again from the same name finds
 * the one stored before.
 */
public final class AccountableComponent {
    public final String name;

    public AccountableComponent(String name) {
        this.name = name;
    }

    public static AccountableComponent of(String name) {
        return new AccountableComponent(name);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof AccountableComponent && name.equals(((AccountableComponent) o).name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
