package unnamed;

import com.google.common.base.Preconditions;

/**
 * Chooses what to push into target when a Boolean arrives. True pushes fallbackValue, and false
 * pushes the current source value.
 */
public final class ConditionalResultCallback implements ank {
    // 0 handles ConfigMessage values, any other value DisplayAgendaData values.
    private final int mode;
    public final ang sourceValue;
    public final ani target;
    public final Object fallbackValue;

    public ConditionalResultCallback(ang sourceValue, ani target, DisplayAgendaData fallbackValue, int mode) {
        this.mode = mode;
        this.sourceValue = sourceValue;
        this.target = target;
        this.fallbackValue = fallbackValue;
    }

    /**
     * The overload is picked by argument types, so ConfigMessage fallbacks use this one. mode
     * still selects the branch.
     */
    public ConditionalResultCallback(ani target, ConfigMessage fallbackValue, ang sourceValue, int mode) {
        this.mode = mode;
        this.target = target;
        this.fallbackValue = fallbackValue;
        this.sourceValue = sourceValue;
    }

    @Override
    public final void a(Object o) {
        switch (mode) {
            case 0: {
        anj holder = this.target;
        Object fallback = this.fallbackValue;
        ang source = this.sourceValue;
        // o must be a Boolean, and any other type throws ClassCastException here.
        Boolean b1 = (Boolean) o;
        Preconditions.checkNotNull(b1);
        if (b1) {
            holder.i(fallback);
        } else if (source.a() != null) {
            ConfigMessage configMessage = (ConfigMessage) source.a();
            Preconditions.checkNotNull(configMessage);
            holder.i(configMessage);
        }
        break;
            }
            default: {
        ang source = this.sourceValue;
        anj holder = this.target;
        Object fallback = this.fallbackValue;
        Boolean b1 = (Boolean) o;
        Preconditions.checkNotNull(b1);
        boolean booleanValue = b1;
        DisplayAgendaData configMessage = (DisplayAgendaData) source.a();
        if (booleanValue) {
            holder.i(fallback);
        } else if (configMessage != null) {
            holder.i(configMessage);
        }
        break;
            }
    }
    }
}
