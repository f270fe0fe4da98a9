/*
 * A battery snapshot of raw level, level scale and plugged state, compared field by field.
 * PowerTracker builds one from its last seen values and passes it to listeners.
 */
package unnamed;

public final class BatteryChangeStateEvent {
    private int batteryLevelScale;
    public boolean plugged;
    private int rawBatteryLevel;

    /**
     * Leaves both levels at 0 and plugged false.
     */
    public BatteryChangeStateEvent() {
    }

    public BatteryChangeStateEvent(final int rawBatteryLevel, final int batteryLevelScale, final boolean plugged) {
        this.rawBatteryLevel = rawBatteryLevel;
        this.batteryLevelScale = batteryLevelScale;
        this.plugged = plugged;
    }

    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BatteryChangeStateEvent) {
            final BatteryChangeStateEvent batteryChangeStateEvent = (BatteryChangeStateEvent) o;
            if (rawBatteryLevel == batteryChangeStateEvent.rawBatteryLevel && batteryLevelScale == batteryChangeStateEvent.batteryLevelScale && plugged == batteryChangeStateEvent.plugged) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes each field with the multiplier 1000003 (0xF4243 is the same number) and encodes
        // plugged as 1231 for true and 1237 for false, as Boolean.hashCode does.
        return (((this.rawBatteryLevel ^ 0xF4243) * 1000003 ^ this.batteryLevelScale) * 1000003 ^ (true != this.plugged ? 1237 : 1231));
    }

    @Override
    public final String toString() {
        final int rawBatteryLevel = this.rawBatteryLevel;
        final int batteryLevelScale = this.batteryLevelScale;
        // 92 is only the initial capacity; the builder grows if the numbers are longer.
        return new StringBuilder(92).append("BatteryChangeStateEvent{rawBatteryLevel=").append(rawBatteryLevel).append(", batteryLevelScale=").append(batteryLevelScale).append(", plugged=").append(this.plugged).append("}").toString();
    }
}
