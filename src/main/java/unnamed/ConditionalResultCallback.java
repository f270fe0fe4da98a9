/*
 * Observes a Boolean and copies a value into the MediatorLiveData target. When the Boolean is
 * true, the fixed fallback value is set. Otherwise the current value of sourceValue is forwarded
 * if it is non-null. The first constructor takes a DisplayAgendaData fallback and the second a
 * ConfigMessage, and mode picks the matching cast. A false observation while the source value is
 * null leaves the target unchanged.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.google.common.base.Preconditions;

public final class ConditionalResultCallback implements Observer {
    // 0 handles ConfigMessage values, any other value DisplayAgendaData values.
    private final int mode;
    public final LiveData sourceValue;
    public final MediatorLiveData target;
    public final Object fallbackValue;

    public ConditionalResultCallback(LiveData sourceValue, MediatorLiveData target, DisplayAgendaData fallbackValue, int mode) {
        this.mode = mode;
        this.sourceValue = sourceValue;
        this.target = target;
        this.fallbackValue = fallbackValue;
    }

    public ConditionalResultCallback(MediatorLiveData target, ConfigMessage fallbackValue, LiveData sourceValue, int mode) {
        this.mode = mode;
        this.target = target;
        this.fallbackValue = fallbackValue;
        this.sourceValue = sourceValue;
    }

    /**
     * In both modes a null observation fails Preconditions.checkNotNull with a
     * NullPointerException, and a non-Boolean one fails the cast.
     */
    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
        MutableLiveData holder = this.target;
        Object fallback = this.fallbackValue;
        LiveData source = this.sourceValue;
        Boolean b1 = (Boolean) o;
        Preconditions.checkNotNull(b1);
        if (b1) {
            holder.setValue(fallback);
        } else if (source.getValue() != null) {
            // The source value is read a second time here and checked again before it is set on
            // the holder.
            ConfigMessage configMessage = (ConfigMessage) source.getValue();
            Preconditions.checkNotNull(configMessage);
            holder.setValue(configMessage);
        }
        break;
            }
            default: {
        LiveData source = this.sourceValue;
        MutableLiveData holder = this.target;
        Object fallback = this.fallbackValue;
        Boolean b1 = (Boolean) o;
        Preconditions.checkNotNull(b1);
        boolean booleanValue = b1;
        // This mode reads the source value before the branch, so the read happens even when the
        // fallback is set.
        DisplayAgendaData configMessage = (DisplayAgendaData) source.getValue();
        if (booleanValue) {
            holder.setValue(fallback);
        } else if (configMessage != null) {
            holder.setValue(configMessage);
        }
        break;
            }
    }
    }
}
