/*
 * Adapts a TileInfo to ConsentTarget: the label is the event's title, and the device type comes
 * from its priority, where a priority of 0 throws a NullPointerException.
 */
package unnamed;

public final class LogEventAdapter implements ConsentTarget {

    final TileInfo event;

    public LogEventAdapter(TileInfo event) {
        this.event = event;
    }

    @Override
    public final DeviceType getDeviceType() {
        int priority = event.getPriority();
        String name = WearUtils2.deviceTypeName(priority);
        if (priority == 0) {
            throw null;
        }
        return DeviceType.fromName(name);
    }

    @Override
    public final String getLabel() {
        return event.getTitle();
    }
}
