/*
 * Holds the current CallbackStub for usage reporting, which SetStateCallback stores and
 * ClearStateCallback resets to null.
 */
package unnamed;

import java.util.Arrays;

public final class UsageReportingState implements Key, KeyValidator {

    public CallbackStub state;

    /**
     * Every UsageReportingState equals every other, and hashCode depends only on the class, so any
     * two instances act as one key.
     */
    @Override
    public final boolean equals(Object object) {
        return object instanceof UsageReportingState;
    }

    @Override
    public final int hashCode() {
        Object[] objectArray = new Object[1];
        objectArray[0] = this.getClass();
        return Arrays.hashCode(objectArray);
    }

    public UsageReportingState() {
        this.state = null;
    }
}
