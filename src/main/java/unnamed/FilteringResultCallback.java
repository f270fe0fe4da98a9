/*
 * Forwards each observed non-null value into the target MediatorLiveData, unless sourceValue
 * currently holds Boolean.TRUE.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class FilteringResultCallback implements Observer {
    // 0 handles ConfigMessage values, any other value DisplayAgendaData values.
    private final int mode;
    public final LiveData sourceValue;
    public final MediatorLiveData target;

    public FilteringResultCallback(LiveData sourceValue, MediatorLiveData target, int mode) {
        this.mode = mode;
        this.sourceValue = sourceValue;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
        LiveData source = this.sourceValue;
        MutableLiveData holder = this.target;
        ConfigMessage configMessage = (ConfigMessage) o;
        // Boolean.TRUE.equals treats a null or false sourceValue the same way, so values pass
        // until the flag is true; an observed value of the wrong type throws ClassCastException.
        if (!Boolean.TRUE.equals(source.getValue()) && configMessage != null) {
            holder.setValue(configMessage);
        }
        break;
            }
            default: {
        LiveData source = this.sourceValue;
        MutableLiveData holder = this.target;
        DisplayAgendaData configMessage = (DisplayAgendaData) o;
        if (!Boolean.TRUE.equals(source.getValue()) && configMessage != null) {
            holder.setValue(configMessage);
        }
            }
    }
    }
}
