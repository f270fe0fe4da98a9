/*
 * Adapts a TileInfo to ConsentTargetHandle: the device type comes from the event's priority, and
 * the label, which is the event's qualifiedName, alone decides equality and hash, so any handle
 * with the same label counts as equal.
 */
package unnamed;

public final class HistogramLogEventAdapter implements ConsentTargetHandle {
    final TileInfo event;

    public HistogramLogEventAdapter(TileInfo event) {
        this.event = event;
    }

    @Override
    public final DeviceType getDeviceType() {
        // deviceTypeName runs before the check, and then a priority of 0 throws a
        // NullPointerException through throw null instead of returning.
        int priority = event.getPriority();
        String name = WearUtils2.deviceTypeName(priority);
        if (priority == 0) {
            throw null;
        }
        return DeviceType.fromName(name);
    }

    @Override
    public final String getLabel() {
        // The event must be a WearWcsHistogram; any other TileInfo makes getLabel, equals and
        // hashCode throw ClassCastException.
        WearWcsHistogram event = (WearWcsHistogram) this.event;
        return event.qualifiedName;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof ConsentTargetHandle) {
                ConsentTargetHandle consentTargetHandle = (ConsentTargetHandle) other;
                String label = getLabel();
                if (label.equals(consentTargetHandle.getLabel())) {
                    return true;
                }
                return false;
            }
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return getLabel().hashCode();
    }
}
