package unnamed;

/**
 * Forwards each non-null value to target unless source currently holds Boolean.TRUE. A null or
 * false source lets it through.
 */
public final class FilteringResultCallback implements ank {
    // 0 handles ConfigMessage values, any other value DisplayAgendaData values.
    private final int mode;
    public final ang sourceValue;
    public final ani target;

    public FilteringResultCallback(ang sourceValue, ani target, int mode) {
        this.mode = mode;
        this.sourceValue = sourceValue;
        this.target = target;
    }

    @Override
    public final void a(Object o) {
        switch (mode) {
            case 0: {
        ang source = this.sourceValue;
        anj holder = this.target;
        // The cast runs before the null check, so a null o passes the cast and is then dropped.
        ConfigMessage configMessage = (ConfigMessage) o;
        if (!Boolean.TRUE.equals(source.a()) && configMessage != null) {
            holder.i(configMessage);
        }
        break;
            }
            default: {
        ang source = this.sourceValue;
        anj holder = this.target;
        DisplayAgendaData configMessage = (DisplayAgendaData) o;
        if (!Boolean.TRUE.equals(source.a()) && configMessage != null) {
            holder.i(configMessage);
        }
            }
    }
    }
}
