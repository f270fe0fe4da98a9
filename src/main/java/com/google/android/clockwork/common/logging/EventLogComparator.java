/*
 * Orders SingleEventLog objects by the since-boot time of their latest start or finish, oldest
 * first.
 */
package com.google.android.clockwork.common.logging;

import java.util.Comparator;

final class EventLogComparator implements Comparator {
    public final int compare(Object lhs, Object rhs) {
        Long lChange = ((SingleEventLog) lhs).getLastChange();
        Long rChange = ((SingleEventLog) rhs).getLastChange();
        return lChange.compareTo(rChange);
    }
}
