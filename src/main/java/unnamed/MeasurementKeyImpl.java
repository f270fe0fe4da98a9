/*
 * Stores the component and activity flag that MeasurementKey's equality and hashing read through
 * its getters.
 */
package unnamed;

final class MeasurementKeyImpl extends MeasurementKey {
    private final AccountableComponent key;
    public final boolean activity;

    public MeasurementKeyImpl(AccountableComponent key, boolean activity) {
        this.key = key;
        this.activity = activity;
    }

    @Override
    public final AccountableComponent getKey() {
        return this.key;
    }

    @Override
    public final boolean isActivity() {
        return this.activity;
    }

    @Override
    public final String toString() {
        // rawStringEventName is always printed as null; noPiiEventName shows the component's name.
        String key = this.key.name;
        boolean activity = this.activity;
        StringBuilder sb = new StringBuilder();
        sb.append("MeasurementKey{rawStringEventName=null, noPiiEventName=");
        sb.append(key);
        sb.append(", isActivity=");
        sb.append(activity);
        sb.append("}");
        return sb.toString();
    }
}
