/*
 * Identifies a measured component by its name and by whether it is an activity. Keys from forEvent
 * and forActivity compare equal only when both the name and the flag match.
 */
package unnamed;

import android.app.Activity;

public abstract class MeasurementKey {
    public abstract AccountableComponent getKey();

    public abstract boolean isActivity();

    public final String getName2() {
        return this.getKey().name;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof MeasurementKey)) {
            return false;
        }
        MeasurementKey measurementKey = (MeasurementKey) o;
        String key = this.getName2();
        String key2 = measurementKey.getName2();
        return key.equals(key2) && this.isActivity() == measurementKey.isActivity();
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses, so equal keys hash equally.
        return (this.getName2().hashCode() * 31) ^ (!this.isActivity() ? 1237 : 1231);
    }

    public static MeasurementKey forEvent(AccountableComponent customName) {
        return new MeasurementKeyImpl(customName, false);
    }

    /**
     * Keys by the runtime class's fully qualified name, so every instance of one Activity class
     * shares a key.
     */
    public static MeasurementKey forActivity(Activity activity) {
        String className = activity.getClass().getName();
        AccountableComponent key = new AccountableComponent(className);
        return new MeasurementKeyImpl(key, true);
    }
}
